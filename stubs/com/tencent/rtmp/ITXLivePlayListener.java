// Stand-in for the Tencent Cloud live player (LiteAV TXLivePlayer), which is not served here: playing a stream
// address reports that playback began to the listener; no video is decoded, the video view stays a plain view.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
