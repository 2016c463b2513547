/*
 * Page size for call invitation queries, copied into ZIMGenQueryCallListConfig.count.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationQueryConfig {
    public int count;
}
