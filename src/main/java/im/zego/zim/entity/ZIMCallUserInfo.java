/*
 * Pairs a user ID with that user's state within one call.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

public class ZIMCallUserInfo {
    public String userID;
    public ZIMCallUserState state;
}
