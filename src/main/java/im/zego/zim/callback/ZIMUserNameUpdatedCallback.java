/*
 * Receives the new user name together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMUserNameUpdatedCallback {
    void onUserNameUpdated(String userName, ZIMError errorInfo);
}
