/*
 * User ID and name only; avatar and extended data are not carried.
 */
package im.zego.zim.internal.generated;

public class ZIMGenUserInfo {
    public String userID;
    public String userName;
}
