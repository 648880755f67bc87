// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served here: a reward video loads at once and, when
// shown, reports show, exposure, completion, reward and close through the listener the app registers.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import standin.StandIn;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    /** Loads (and caches) at once. */
    public void loadAD() {
        StandIn.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * The video plays through at once: shown, exposed, complete, rewarded, closed. The reward carries a transaction
     * id, as the network's own does, and the verification options it was given.
     */
    public void showAD() {
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString().replace("-", ""));
            if (options != null) {
                reward.put("userId", options.userId);
                reward.put("customData", options.customData);
            }
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
