// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served here: a reward video loads at once and, when
// shown, reports show, exposure, completion, reward and close through the listener the app registers.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to start in the stand-in: always succeeds. */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
