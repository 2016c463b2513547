/*
 * Page size for conversation queries, copied into ZIMGenConversationQueryConfig.count.
 */
package im.zego.zim.entity;

public class ZIMConversationQueryConfig {
    public int count;
}
