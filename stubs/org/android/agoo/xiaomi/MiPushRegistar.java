// Stand-in for the Umeng/agoo vendor push channels (org.android.agoo), which are not served here; the phone makers'
// push services are not on this machine, so there is nothing to register with.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
