/*
 * Message carrying a local file path, download URL and file name.
 */
package im.zego.zim.entity;

public class ZIMMediaMessage extends ZIMMessage {
    public String fileLocalPath;
    public String fileDownloadUrl;
    public String fileName;
}
