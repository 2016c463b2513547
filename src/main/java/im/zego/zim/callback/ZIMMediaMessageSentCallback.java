/*
 * Receives the media message and an error after a media send, separate from the plain send
 * callback.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

public interface ZIMMediaMessageSentCallback {
    void onMediaMessageSent(ZIMMediaMessage message, ZIMError errorInfo);
}
