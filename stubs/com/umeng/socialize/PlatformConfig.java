// Stand-in for Umeng share (com.umeng.socialize), which is not served here: a share opened for a list of platforms
// completes at once on the first of them and reports start and result through the listener the app sets.
package com.umeng.socialize;

/** The share platforms' app keys and file providers. The stand-in's shares reach no platform, so it keeps none. */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
