/*
 * Receives the new user avatar URL together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMUserAvatarUrlUpdatedCallback {
    void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo);
}
