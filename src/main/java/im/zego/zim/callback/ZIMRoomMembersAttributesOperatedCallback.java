/*
 * Receives the room ID, the updated per-member attribute info entries, a list of error user IDs
 * named errorUserList, and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;

import java.util.ArrayList;

public interface ZIMRoomMembersAttributesOperatedCallback {
    void onRoomMembersAttributesOperated(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, ArrayList<String> errorUserList, ZIMError errorInfo);
}
