// Stand-in for Umeng analytics (com.umeng.commonsdk / com.umeng.analytics): the served common SDK sends statistics to
// the vendor's servers, which must not be reached from here, so this takes the calls and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
