/*
 * Page size taken from ZIMGroupMemberQueryConfig.count by ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenGroupMemberQueryConfig {
    public int count;
}
