/*
 * Member search keywords, starting empty, plus count; the list is shared, not copied.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupMemberSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public int count;
}
