/*
 * Receives the call ID and error after inviting more users into an ongoing call.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallingInvitationSentCallback {
    void onCallingInvitationSent(String callID, ZIMError errorInfo);
}
