package com.sw.catchfr.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sw.catchfr.ads.ThirdPartyAuthManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat delivers its answer here (<package>.wxapi.WXEntryActivity). A granted SendAuth request
 * hands its code to ThirdPartyAuthManager, where LoginActivity picks it up; then this screen closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        ThirdPartyAuthManager.getWxApi(this)?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ThirdPartyAuthManager.postAuthCode(resp.code)
        }
    }
}
