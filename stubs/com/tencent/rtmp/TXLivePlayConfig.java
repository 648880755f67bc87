// Stand-in for the Tencent Cloud live player (LiteAV TXLivePlayer), which is not served here: playing a stream
// address reports that playback began to the listener; no video is decoded, the video view stays a plain view.
package com.tencent.rtmp;

/** Buffering and reconnection settings; the stand-in decodes nothing, so it keeps none of them. */
public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setConnectRetryCount(int count) {
    }
}
