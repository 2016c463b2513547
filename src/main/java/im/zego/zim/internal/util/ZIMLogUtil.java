/*
 * Keeps an Android Context in a static field; each setContext call replaces it.
 */
package im.zego.zim.internal.util;

import android.content.Context;

public class ZIMLogUtil {

    private static Context context;

    public static void setContext(Context context) {
        ZIMLogUtil.context = context;
    }
}
