/*
 * Base class for incoming-event hooks. Each of the three message hooks has an empty body, so a
 * subclass overrides only the sources it needs and inherits no-ops for the rest.
 */
package im.zego.zim.callback;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMMessage;

import java.util.ArrayList;

public abstract class ZIMEventHandler {
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
    }

    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
    }

    public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromGroupID) {
    }
}
