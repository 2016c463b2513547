/*
 * Page size copied from ZIMRoomMemberQueryConfig by ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenRoomMemberQueryConfig {
    public int count;
}
