/*
 * Receives the conversation ID and type after messages are deleted, with the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

public interface ZIMMessageDeletedCallback {
    void onMessageDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
