/*
 * Receives the ID of the dismissed group together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMGroupDismissedCallback {
    void onGroupDismissed(String groupID, ZIMError errorInfo);
}
