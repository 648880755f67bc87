// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import standin.StandIn;

/** The mediation config: the stand-in has nothing to fetch, so it is loaded as soon as the SDK is initialized. */
public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> WAITING = new ArrayList<>();
    private static boolean configLoaded;

    private GMMediationAdSdk() {
    }

    /** Loads the config: callbacks registered before now run (on the main thread). */
    public static synchronized void initialize(Context context, GMAdConfig config) {
        configLoaded = true;
        for (GMSettingConfigCallback callback : WAITING) {
            StandIn.post(callback::configLoad);
        }
        WAITING.clear();
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The callback runs once the config is loaded: at once (on the main thread) if it already is. */
    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            StandIn.post(callback::configLoad);
        } else {
            WAITING.add(callback);
        }
    }
}
