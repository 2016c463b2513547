/*
 * Conversation notification modes coded 1 and 2, convertible from constant to code and back.
 */
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {
    NOTIFY(1), DO_NOT_DISTURB(2);

    private final int value;

    private ZIMConversationNotificationStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans values() in order; any code without a match, such as 0, returns null, so callers must
     * check for null.
     */
    public static ZIMConversationNotificationStatus getZIMConversationNotificationStatus(int value) {
        for (ZIMConversationNotificationStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
