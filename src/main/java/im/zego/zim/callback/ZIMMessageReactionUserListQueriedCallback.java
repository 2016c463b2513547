/*
 * Receives the list of users for a message reaction, as ZIMUserInfo entries, together with an
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;

public interface ZIMMessageReactionUserListQueriedCallback {
    void onMessageReactionUserListQueried(ArrayList<ZIMUserInfo> userList, ZIMError errorInfo);
}
