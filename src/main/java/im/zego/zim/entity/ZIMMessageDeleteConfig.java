/*
 * Field-free option; ZIMCovert turns it into an empty ZIMGenMessageDeleteConfig.
 */
package im.zego.zim.entity;

public class ZIMMessageDeleteConfig {
}
