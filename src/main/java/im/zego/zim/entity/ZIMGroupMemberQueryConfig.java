/*
 * Page size for group member queries, copied by ZIMCovert.getGenGroupMemberQueryConfig.
 */
package im.zego.zim.entity;

public class ZIMGroupMemberQueryConfig {
    public int count;
}
