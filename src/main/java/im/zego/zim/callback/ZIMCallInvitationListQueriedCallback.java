/*
 * Receives the queried list of call invitations, as ZIMCallInfo entries, together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

public interface ZIMCallInvitationListQueriedCallback {
    void onCallInvitationListQueried(ArrayList<ZIMCallInfo> callList, ZIMError errorInfo);
}
