/*
 * Receives the call ID and error after a call-quit request is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallQuitSentCallback {
    void onCallQuitSent(String callID, ZIMError errorInfo);
}
