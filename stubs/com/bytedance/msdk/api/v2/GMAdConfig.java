// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api.v2;

/** The SDK settings. The stand-in shows its ads without any of them, so the builder takes them and keeps none. */
public class GMAdConfig {
    private GMAdConfig() {
    }

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
