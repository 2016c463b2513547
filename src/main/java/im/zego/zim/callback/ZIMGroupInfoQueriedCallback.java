/*
 * Receives the queried group's info together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupInfo;

public interface ZIMGroupInfoQueriedCallback {
    void onGroupInfoQueried(ZIMGroupInfo groupInfo, ZIMError errorInfo);
}
