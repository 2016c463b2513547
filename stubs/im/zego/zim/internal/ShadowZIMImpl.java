// Stand-in for the native library's entry point: hands ZIMImpl's native create to ZIMGenMethod.
package im.zego.zim.internal;

import android.content.Context;

import im.zego.zim.internal.generated.ZIMGenMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZIMImpl.class)
public class ShadowZIMImpl {

    @Implementation
    protected static long create(long appID, String appSign, Context context) {
        // Answers without the native library.
        return ZIMGenMethod.create(appID, appSign, context);
    }
}
