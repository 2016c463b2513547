/*
 * Page count built from ZIMCallInvitationQueryConfig by getGenQueryCallListConfig.
 */
package im.zego.zim.internal.generated;

public class ZIMGenQueryCallListConfig {
    public int count;
}
