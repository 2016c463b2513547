/*
 * Receives the token string together with an error after renewal.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMTokenRenewedCallback {
    void onTokenRenewed(String token, ZIMError errorInfo);
}
