// Stand-in for the Pangle (CSJ, bytedance openadsdk 3.x) ad SDK, which is not served here: an ad loads at once and,
// when shown, reports its show and end through the listeners the app registers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in's ads need no permission, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
