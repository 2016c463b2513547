/*
 * Page size for room member attribute queries, copied by ZIMCovert.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberAttributesQueryConfig {
    public int count;
}
