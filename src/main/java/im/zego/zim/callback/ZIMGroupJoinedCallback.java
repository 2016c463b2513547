/*
 * Receives the joined group's info together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupInfo;

public interface ZIMGroupJoinedCallback {
    void onGroupJoined(ZIMGroupInfo groupInfo, ZIMError errorInfo);
}
