/*
 * Field-free option; ZIMCovert turns it into an empty ZIMGenUsersInfoQueryConfig.
 */
package im.zego.zim.entity;

public class ZIMUsersInfoQueryConfig {
}
