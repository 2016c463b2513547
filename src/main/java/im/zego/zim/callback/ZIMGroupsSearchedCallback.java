/*
 * Receives the list of groups matched by a local search, together with an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupInfo;

import java.util.ArrayList;

public interface ZIMGroupsSearchedCallback {
    void onGroupsSearched(ArrayList<ZIMGroupInfo> groupList, ZIMError errorInfo);
}
