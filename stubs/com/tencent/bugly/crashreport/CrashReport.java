// Stand-in for Bugly crash reporting (com.tencent.bugly): the served builds send every report to the vendor's servers
// (and the 4.x ones load native libraries), neither of which can work here. Here a crash is written to the log, with
// the app id, channel and user it belongs to, and then goes on to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static final String TAG = "CrashReport";
    private static volatile String userId = "";
    private static boolean installed;

    private CrashReport() {
    }

    public static class UserStrategy {
        private String appChannel = "";

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }

    /** Installs the crash handler (once per process). */
    public static synchronized void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        if (installed) {
            return;
        }
        installed = true;
        String channel = strategy == null ? "" : strategy.appChannel;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ", channel " + channel + ", user " + userId
                    + ")", error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
