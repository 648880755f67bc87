// Stand-in for the Tencent Cloud live player (LiteAV TXLivePlayer), which is not served here: playing a stream
// address reports that playback began to the listener; no video is decoded, the video view stays a plain view.
package com.tencent.rtmp;

public final class TXLiveConstants {
    /** Render mode: the whole picture fits in the view. */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    /** Play event: the first frame of the stream is shown. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Key of an event's message in its Bundle. */
    public static final String EVT_DESCRIPTION = "EVT_MSG";

    private TXLiveConstants() {
    }
}
