// Stand-in for Umeng share (com.umeng.socialize), which is not served here: a share opened for a list of platforms
// completes at once on the first of them and reports start and result through the listener the app sets.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
