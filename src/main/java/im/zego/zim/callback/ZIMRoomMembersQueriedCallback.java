/*
 * Receives the room ID and the members found for the given IDs, as ZIMUserInfo entries, with the
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;

public interface ZIMRoomMembersQueriedCallback {
    void onRoomMembersQueried(String roomID, ArrayList<ZIMUserInfo> memberList, ZIMError errorInfo);
}
