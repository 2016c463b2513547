/*
 * Receives only an error after all unread counts are cleared.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMConversationTotalUnreadMessageCountClearedCallback {
    void onConversationTotalUnreadMessageCountCleared(ZIMError errorInfo);
}
