/*
 * Message search keywords, starting empty, plus count; the list is shared.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMMessageSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public int count;
}
