// Stand-in for Umeng share (com.umeng.socialize), which is not served here: a share opened for a list of platforms
// completes at once on the first of them and reports start and result through the listener the app sets.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import standin.StandIn;

public class ShareAction {
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares on the first platform offered: start, then result (on the main thread). */
    public void open() {
        if (callback == null || platforms.length == 0) {
            return;
        }
        SHARE_MEDIA platform = platforms[0];
        StandIn.post(() -> {
            callback.onStart(platform);
            callback.onResult(platform);
        });
    }
}
