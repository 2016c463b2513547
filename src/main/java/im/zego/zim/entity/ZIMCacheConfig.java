/*
 * Holds the cache directory path that ZIMImpl.setCacheConfig receives.
 */
package im.zego.zim.entity;

public class ZIMCacheConfig {
    public String cachePath;
}
