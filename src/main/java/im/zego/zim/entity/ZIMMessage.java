/*
 * Message state that ZIMBridge.onMessageResult fills with ID, timestamp, sender and conversation
 * after sending.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

public class ZIMMessage {
    public long messageID;
    public long timestamp;
    public String senderUserID;
    public String conversationID;
    public ZIMConversationType conversationType;
    public String message;
    public String localExtendedData;
    public boolean isRevoked;
}
