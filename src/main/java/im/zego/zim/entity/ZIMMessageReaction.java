/*
 * Totals for one reaction type on a message, plus whether self reacted.
 */
package im.zego.zim.entity;

public class ZIMMessageReaction {
    public long messageID;
    public String reactionType;
    public int totalCount;
    public boolean isSelfIncluded;
}
