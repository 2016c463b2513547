/*
 * Group ID, name, avatar URL and notice, copied one-to-one by ZIMCovert.
 */
package im.zego.zim.entity;

public class ZIMGroupInfo {
    public String groupID;
    public String groupName;
    public String groupAvatarUrl;
    public String groupNotice;
}
