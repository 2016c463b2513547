/*
 * Receives a list of receipt info entries, one ZIMMessageReceiptInfo per item, together with an
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessageReceiptInfo;

import java.util.ArrayList;

public interface ZIMMessageReceiptsInfoQueriedCallback {
    void onMessageReceiptsInfoQueried(ArrayList<ZIMMessageReceiptInfo> infos, ZIMError errorInfo);
}
