// Stand-in for the GroMore (bytedance msdk) mediation SDK, which is not served here: an ad loads at once and, when
// shown, reports its show, (reward,) and close through the listeners the app registers.
package com.bytedance.msdk.api;

/** A load or show failure. The stand-in's ads always load, so it never makes one itself. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
