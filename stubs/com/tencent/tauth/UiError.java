// Stand-in for the QQ Connect sign-in SDK (com.tencent.tauth), which is not served here: login answers the listener
// with the JSON the QQ SDK returns, for a user made from the app id and a per-process sign-in counter.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
