/*
 * Page size taken from ZIMConversationQueryConfig.count by ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenConversationQueryConfig {
    public int count;
}
