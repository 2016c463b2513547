/*
 * One conversation's ID, type, unread count, last message, notification mode and pin flag.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;

public class ZIMConversation {
    public String conversationID;
    public ZIMConversationType type;
    public int unreadMessageCount;
    public ZIMMessage lastMessage;
    /**
     * Starts as NOTIFY, not null.
     */
    public ZIMConversationNotificationStatus notificationStatus = ZIMConversationNotificationStatus.NOTIFY;
    public boolean isPinned;
}
