/*
 * Receives only an error after all conversations are deleted.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMConversationsAllDeletedCallback {
    void onConversationsAllDeleted(ZIMError errorInfo);
}
