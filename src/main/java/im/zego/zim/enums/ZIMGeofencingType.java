/*
 * Geofencing modes coded 0 to 2; value() gives the code, with no reverse lookup.
 */
package im.zego.zim.enums;

public enum ZIMGeofencingType {
    NONE(0), INCLUDE(1), EXCLUDE(2);

    private final int value;

    private ZIMGeofencingType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
