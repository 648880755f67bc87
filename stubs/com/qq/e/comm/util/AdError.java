// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served here: a reward video loads at once and, when
// shown, reports show, exposure, completion, reward and close through the listener the app registers.
package com.qq.e.comm.util;

/** A load or show failure. The stand-in's ads always load, so it never makes one itself. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
