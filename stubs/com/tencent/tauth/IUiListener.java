// Stand-in for the QQ Connect sign-in SDK (com.tencent.tauth), which is not served here: login answers the listener
// with the JSON the QQ SDK returns, for a user made from the app id and a per-process sign-in counter.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
