/*
 * Holds the same attribute map object the public config held.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public class ZIMGenGroupAdvancedConfig {
    public HashMap<String, String> groupAttributes;
}
