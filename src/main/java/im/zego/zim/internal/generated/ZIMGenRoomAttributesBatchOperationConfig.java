/*
 * Field-free output of the batch operation converter in ZIMCovert.
 */
package im.zego.zim.internal.generated;

public class ZIMGenRoomAttributesBatchOperationConfig {
}
