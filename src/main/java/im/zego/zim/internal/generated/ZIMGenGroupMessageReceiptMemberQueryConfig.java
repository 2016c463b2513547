/*
 * Page size copied from ZIMGroupMessageReceiptMemberQueryConfig by ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenGroupMessageReceiptMemberQueryConfig {
    public int count;
}
