/*
 * Page size for receipt member queries, copied into ZIMGenGroupMessageReceiptMemberQueryConfig.
 */
package im.zego.zim.entity;

public class ZIMGroupMessageReceiptMemberQueryConfig {
    public int count;
}
