/*
 * Log directory path and a size value, passed to ZIMImpl.setLogConfig.
 */
package im.zego.zim.entity;

public class ZIMLogConfig {
    public String logPath;
    public long logSize;
}
