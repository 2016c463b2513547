/*
 * User ID, name, avatar URL and extra data; ZIMCovert copies only ID and name.
 */
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID;
    public String userName;
    public String userAvatarUrl;
    public String extendedData;
}
