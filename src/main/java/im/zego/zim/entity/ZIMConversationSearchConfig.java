/*
 * Search keywords, starting empty, plus page count; ZIMCovert shares the list itself.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMConversationSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public int count;
}
