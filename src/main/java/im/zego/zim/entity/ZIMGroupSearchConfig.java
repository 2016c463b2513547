/*
 * Group search keywords, starting empty, plus count; ZIMCovert shares the list.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public int count;
}
