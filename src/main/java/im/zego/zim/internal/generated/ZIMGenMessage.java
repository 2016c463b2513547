/*
 * Flattened message: ID, text, media flag, and local path only when media.
 */
package im.zego.zim.internal.generated;

public class ZIMGenMessage {
    public long messageID;
    public String message;
    public boolean isMedia;
    public String fileLocalPath;
}
