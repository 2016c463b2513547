/*
 * Conversation kinds coded 0, 1 and 2, with a lookup from code to constant.
 */
package im.zego.zim.enums;

public enum ZIMConversationType {
    PEER(0), ROOM(1), GROUP(2);

    private final int value;

    private ZIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Linear scan over values(); a code outside 0 to 2, for example 3, returns null.
     */
    public static ZIMConversationType getZIMConversationType(int value) {
        for (ZIMConversationType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
