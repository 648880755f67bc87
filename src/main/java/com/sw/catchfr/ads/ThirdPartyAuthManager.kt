/*
 * Lazily creates and caches a QQ (Tencent) handle and a WeChat API handle, and relays an
 * authorization code to observers through a one-shot LiveData event. Whoever receives the code
 * calls postAuthCode, and anything observing getCodeEvent then gets it.
 */
package com.sw.catchfr.ads

import android.app.Activity
import androidx.lifecycle.LiveData
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.livedata.SingleLiveEvent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

object ThirdPartyAuthManager {
    private val codeEvent = SingleLiveEvent<String>()
    private var tencent: Tencent? = null
    private var wxApi: IWXAPI? = null

    fun getCodeEvent(): LiveData<String> {
        return codeEvent
    }

    fun getTencent(): Tencent? {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MainApplication.getContext())
        }
        return tencent
    }

    fun getWxApi(activity: Activity): IWXAPI? {
        // Only the first Activity passed is used to create and register the API; later calls
        // ignore their argument and return the cached instance.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
            if (wxApi != null) {
                wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
        return wxApi
    }

    fun postAuthCode(code: String) {
        // postValue lets callers on any thread deliver the code.
        codeEvent.postValue(code)
    }
}
