/*
 * Receives the call ID and error after a call-join request is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallJoinSentCallback {
    void onCallJoinSent(String callID, ZIMError errorInfo);
}
