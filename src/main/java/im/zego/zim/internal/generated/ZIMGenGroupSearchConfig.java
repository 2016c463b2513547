/*
 * Holds the caller's group search keyword list by reference, plus count.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public class ZIMGenGroupSearchConfig {
    public ArrayList<String> keywords;
    public int count;
}
