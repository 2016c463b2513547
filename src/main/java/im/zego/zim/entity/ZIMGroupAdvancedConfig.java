/*
 * Starting group attributes; ZIMCovert hands over this same map object.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMGroupAdvancedConfig {
    public HashMap<String, String> groupAttributes = new HashMap<>();
}
