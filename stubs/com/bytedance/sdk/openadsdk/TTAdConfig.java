// Stand-in for the Pangle (CSJ, bytedance openadsdk 3.x) ad SDK, which is not served here: an ad loads at once and,
// when shown, reports its show and end through the listeners the app registers.
package com.bytedance.sdk.openadsdk;

/** The SDK settings. The stand-in shows its ads without any of them, so the builder takes them and keeps none. */
public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
