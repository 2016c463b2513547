/*
 * Receives the call ID and error after a call-end request is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallEndSentCallback {
    void onCallEndSent(String callID, ZIMError errorInfo);
}
