/*
 * Receives the created group's info, the list of its members as ZIMGroupMemberInfo entries, and an
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

public interface ZIMGroupCreatedCallback {
    void onGroupCreated(ZIMGroupInfo groupInfo, ArrayList<ZIMGroupMemberInfo> userList, ZIMError errorInfo);
}
