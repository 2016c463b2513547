/*
 * Media file variants coded 1 to 3, read back through value().
 */
package im.zego.zim.enums;

public enum ZIMMediaFileType {
    ORIGINAL_FILE(1), LARGE_IMAGE(2), THUMBNAIL(3);

    private final int value;

    private ZIMMediaFileType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
