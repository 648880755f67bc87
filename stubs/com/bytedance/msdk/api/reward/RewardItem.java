// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api.reward;

/** The reward handed to GMRewardedAdListener.onRewardVerify once the reward is verified. */
public interface RewardItem {
}
