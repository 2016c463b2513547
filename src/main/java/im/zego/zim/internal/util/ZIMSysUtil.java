/*
 * Loads a native library from a file path with System.load, which throws UnsatisfiedLinkError on
 * failure.
 */
package im.zego.zim.internal.util;

import android.content.Context;

public class ZIMSysUtil {

    public static void loadSpecialLibrary(String soPath, Context context) {
        System.load(soPath);
    }
}
