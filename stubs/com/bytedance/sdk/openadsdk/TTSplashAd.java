// Stand-in for the Pangle (CSJ, bytedance openadsdk 3.x) ad SDK, which is not served here: an ad loads at once and,
// when shown, reports its show and end through the listeners the app registers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import standin.StandIn;

public class TTSplashAd {
    /** Interaction type of an ad that opens a landing page (4 would be an app download). */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    private final View splashView;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splashView = StandIn.adView(context, 0, 0);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Once on screen the splash reports shown, and then that its time is over.
        StandIn.whenShown(splashView, () -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow(splashView, INTERACTION_TYPE_LANDING_PAGE);
            StandIn.post(listener::onAdTimeOver);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad offers no download, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
