/*
 * Application ID and sign string that ZIM.create takes to build an instance.
 */
package im.zego.zim.entity;

public class ZIMAppConfig {
    public long appID;
    public String appSign;
}
