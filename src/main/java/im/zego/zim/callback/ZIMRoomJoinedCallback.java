/*
 * Receives the joined room's info together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomInfo;

public interface ZIMRoomJoinedCallback {
    void onRoomJoined(ZIMRoomInfo roomInfo, ZIMError errorInfo);
}
