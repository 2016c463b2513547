/*
 * One call's ID, its inviter and per-user states; the list starts empty, not null.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInfo {
    public String callID;
    public String inviter;
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
