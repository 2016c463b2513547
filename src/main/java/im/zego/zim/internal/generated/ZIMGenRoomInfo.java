/*
 * Room ID and name, copied one-to-one from ZIMRoomInfo.
 */
package im.zego.zim.internal.generated;

public class ZIMGenRoomInfo {
    public String roomID;
    public String roomName;
}
