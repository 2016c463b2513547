/*
 * Receives the group ID and a queried list of members, as ZIMGroupMemberInfo entries, with the
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

public interface ZIMGroupMemberListQueriedCallback {
    void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, ZIMError errorInfo);
}
