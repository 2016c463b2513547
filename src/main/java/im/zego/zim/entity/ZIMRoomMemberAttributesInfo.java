/*
 * One room member's ID and attribute map; the map stays null until assigned.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomMemberAttributesInfo {
    public String userID;
    public HashMap<String, String> attributes;
}
