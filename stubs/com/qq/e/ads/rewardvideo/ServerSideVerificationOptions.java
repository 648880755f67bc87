// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served here: a reward video loads at once and, when
// shown, reports show, exposure, completion, reward and close through the listener the app registers.
package com.qq.e.ads.rewardvideo;

/** What the ad network passes on to the app's server when it verifies a reward. */
public class ServerSideVerificationOptions {
    final String customData;
    final String userId;

    private ServerSideVerificationOptions(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
    }

    public static class Builder {
        private String customData = "";
        private String userId = "";

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
