// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served here: a reward video loads at once and, when
// shown, reports show, exposure, completion, reward and close through the listener the app registers.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;
import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
