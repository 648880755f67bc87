// Stand-in for Umeng push (com.umeng.message), which is not served here in a usable form (it needs native libraries
// and the vendor's servers): registration succeeds with a device token made on this device, and aliases bind at once.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
