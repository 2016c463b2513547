/*
 * Call participant states with fixed integer codes 0 to 4, read back through value().
 */
package im.zego.zim.enums;

public enum ZIMCallUserState {
    INVITING(0), ACCEPTED(1), REJECTED(2), CANCELLED(3), QUIT(4);

    private final int value;

    private ZIMCallUserState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
