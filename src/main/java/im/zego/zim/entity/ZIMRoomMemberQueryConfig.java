/*
 * Page size for room member queries, copied into ZIMGenRoomMemberQueryConfig.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public int count;
}
