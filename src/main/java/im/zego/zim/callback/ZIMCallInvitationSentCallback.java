/*
 * Receives the call ID and error after a call invitation is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallInvitationSentCallback {
    void onCallInvitationSent(String callID, ZIMError errorInfo);
}
