/*
 * Reaction type and page count copied from the public query config.
 */
package im.zego.zim.internal.generated;

public class ZIMGenMessageReactionUserQueryConfig {
    public String reactionType;
    public int count;
}
