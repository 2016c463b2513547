/*
 * Receives the group ID and the invited members as ZIMGroupMemberInfo entries, together with the
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

public interface ZIMGroupUsersInvitedCallback {
    void onGroupUsersInvited(String groupID, ArrayList<ZIMGroupMemberInfo> userList, ZIMError errorInfo);
}
