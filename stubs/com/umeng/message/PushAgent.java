// Stand-in for Umeng push (com.umeng.message), which is not served here in a usable form (it needs native libraries
// and the vendor's servers): registration succeeds with a device token made on this device, and aliases bind at once.
package com.umeng.message;

import android.content.Context;
import java.util.UUID;
import standin.StandIn;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    /** This device's token for the app's run. */
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Where the SDK finds its notification resources; the stand-in shows no notifications. */
    public void setResourcePackageName(String packageName) {
    }

    /** Registers this device: the callback gets its token (on the main thread). */
    public void register(IUmengRegisterCallback callback) {
        StandIn.post(() -> callback.onSuccess(deviceToken));
    }

    /** Binds the alias to this device: the callback reports success (on the main thread). */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        StandIn.post(() -> callback.onMessage(true, alias));
    }
}
