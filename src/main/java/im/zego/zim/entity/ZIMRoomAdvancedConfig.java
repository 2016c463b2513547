/*
 * Starting room attributes; ZIMCovert hands over this same map object.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    public HashMap<String, String> roomAttributes = new HashMap<>();
}
