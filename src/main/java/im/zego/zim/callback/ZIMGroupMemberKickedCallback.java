/*
 * Receives the group ID and the list of kicked user IDs, with the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

public interface ZIMGroupMemberKickedCallback {
    void onGroupMemberKicked(String groupID, ArrayList<String> kickedUserIDs, ZIMError errorInfo);
}
