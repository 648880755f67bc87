// Stand-in for the Tencent Cloud live player (LiteAV TXLivePlayer), which is not served here: playing a stream
// address reports that playback began to the listener; no video is decoded, the video view stays a plain view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view the live video is drawn into. */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
