// Stand-in for Umeng analytics (com.umeng.commonsdk / com.umeng.analytics): the served common SDK sends statistics to
// the vendor's servers, which must not be reached from here, so this takes the calls and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /** Ties later statistics to the signed-in user; nothing is sent. */
    public static void onProfileSignIn(String userId) {
    }
}
