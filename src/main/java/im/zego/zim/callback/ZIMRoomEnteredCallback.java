/*
 * Receives the entered room's info together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomInfo;

public interface ZIMRoomEnteredCallback {
    void onRoomEntered(ZIMRoomInfo roomInfo, ZIMError errorInfo);
}
