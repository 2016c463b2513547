/*
 * Receives the room ID and error when a room attribute batch ends.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMRoomAttributesBatchOperatedCallback {
    void onRoomAttributesBatchOperated(String roomID, ZIMError errorInfo);
}
