/*
 * Paging cursor as a message ID, 0 when none, plus count.
 */
package im.zego.zim.internal.generated;

public class ZIMGenMessageQueryConfig {
    public long nextMessageID;
    public int count;
}
