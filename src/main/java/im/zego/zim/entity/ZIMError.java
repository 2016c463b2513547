/*
 * Result code and text; the tests treat code 0 as success.
 */
package im.zego.zim.entity;

public class ZIMError {
    public int code;
    public String message;
}
