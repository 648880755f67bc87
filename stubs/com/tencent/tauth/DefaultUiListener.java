// Stand-in for the QQ Connect sign-in SDK (com.tencent.tauth), which is not served here: login answers the listener
// with the JSON the QQ SDK returns, for a user made from the app id and a per-process sign-in counter.
package com.tencent.tauth;

/** An IUiListener that ignores what it is not overridden for. */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
