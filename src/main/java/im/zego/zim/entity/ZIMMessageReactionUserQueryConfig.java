/*
 * Reaction type and page count for reaction user queries, copied as is.
 */
package im.zego.zim.entity;

public class ZIMMessageReactionUserQueryConfig {
    public String reactionType;
    public int count;
}
