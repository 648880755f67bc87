// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import standin.StandIn;

public class GMBannerAd {
    private final Activity activity;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    /** Loads at once: the banner view exists when onAdLoaded runs. */
    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        StandIn.post(() -> {
            bannerView = StandIn.adView(activity, slot.getWidth(), slot.getHeight());
            callback.onAdLoaded();
        });
    }

    /** Null until loaded. */
    public View getBannerView() {
        return bannerView;
    }
}
