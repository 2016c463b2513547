/*
 * Page size copied from ZIMRoomMemberAttributesQueryConfig by ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenRoomMemberAttributesQueryConfig {
    public int count;
}
