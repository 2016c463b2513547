/*
 * History paging: nextMessage's ID becomes the cursor, 0 when nextMessage is null.
 */
package im.zego.zim.entity;

public class ZIMMessageQueryConfig {
    public ZIMMessage nextMessage;
    public int count;
}
