/*
 * Holds the same room attribute map object the public config held.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public class ZIMGenRoomAdvancedConfig {
    public HashMap<String, String> roomAttributes;
}
