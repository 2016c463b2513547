/*
 * Receives the message and an error after its local extended data is updated.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

public interface ZIMMessageLocalExtendedDataUpdatedCallback {
    void onMessageLocalExtendedDataUpdated(ZIMMessage message, ZIMError errorInfo);
}
