/*
 * Read and unread member counts for one message in a conversation.
 */
package im.zego.zim.entity;

public class ZIMMessageReceiptInfo {
    public long messageID;
    public String conversationID;
    public int readMemberCount;
    public int unreadMemberCount;
}
