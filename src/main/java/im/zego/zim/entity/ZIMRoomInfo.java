/*
 * Room ID and name, copied one-to-one into ZIMGenRoomInfo.
 */
package im.zego.zim.entity;

public class ZIMRoomInfo {
    public String roomID;
    public String roomName;
}
