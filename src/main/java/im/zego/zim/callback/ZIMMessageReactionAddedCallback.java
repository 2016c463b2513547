/*
 * Receives the resulting ZIMMessageReaction and an error after a reaction is added.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessageReaction;

public interface ZIMMessageReactionAddedCallback {
    void onMessageReactionAdded(ZIMMessageReaction reaction, ZIMError errorInfo);
}
