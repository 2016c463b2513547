/*
 * Four group strings, copied one-to-one from ZIMGroupInfo.
 */
package im.zego.zim.internal.generated;

public class ZIMGenGroupInfo {
    public String groupID;
    public String groupName;
    public String groupAvatarUrl;
    public String groupNotice;
}
