// Stand-in for the Tencent Cloud live player (LiteAV TXLivePlayer), which is not served here: playing a stream
// address reports that playback began to the listener; no video is decoded, the video view stays a plain view.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import com.tencent.rtmp.ui.TXCloudVideoView;
import standin.StandIn;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private ITXLivePlayListener listener;
    /** Counts starts and stops, so a begin event of a stream stopped meanwhile is not reported. */
    private int session;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** Returns whether hardware decoding is on: the stand-in decodes nothing, so it takes the setting as given. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the stream: reports PLAY_EVT_PLAY_BEGIN (on the main thread) and returns 0; an empty address returns -1
     * and reports nothing.
     */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (playing) {
            stopPlay(false);
        }
        playing = true;
        int started = ++session;
        StandIn.post(() -> {
            if (started != session || listener == null) {
                return;
            }
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_DESCRIPTION, "play begin: " + url);
            listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
        });
        return 0;
    }

    /** Stops playback; the last picture is cleared or not as asked (there is none here). Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        session++;
        return 0;
    }
}
