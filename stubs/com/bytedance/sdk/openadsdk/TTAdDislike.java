// Stand-in for the Pangle (CSJ, bytedance openadsdk 3.x) ad SDK, which is not served here: an ad loads at once and,
// when shown, reports its show and end through the listeners the app registers.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    /** The "not interested" menu of an ad. The stand-in's ads have no such menu, so it is never called. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
