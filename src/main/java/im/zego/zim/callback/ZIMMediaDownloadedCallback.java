/*
 * Receives the media message and an error after its file download.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

public interface ZIMMediaDownloadedCallback {
    void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo);
}
