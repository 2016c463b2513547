/*
 * Field-free option; ZIMCovert turns it into an empty ZIMGenRoomAttributesDeleteConfig.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesDeleteConfig {
}
