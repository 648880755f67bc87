// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import standin.StandIn;

public class GMSplashAd {
    private final Activity activity;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /** Loads at once. */
    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        StandIn.post(callback::onSplashAdLoadSuccess);
    }

    /** Puts the splash view into the container; once it is on screen it reports shown, then dismissed. */
    public void showAd(ViewGroup container) {
        View view = StandIn.adView(activity, 0, 0);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        StandIn.whenShown(view, () -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            StandIn.post(listener::onAdDismiss);
        });
    }
}
