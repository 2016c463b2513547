/*
 * Receives the call ID and error after a call cancellation is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallCancelSentCallback {
    void onCallCancelSent(String callID, ZIMError errorInfo);
}
