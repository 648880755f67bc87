/*
 * Supplies the chrome client MyWebView installs; its title and progress overrides replace the base
 * behaviour without calling the base class.
 */
package com.sw.catchfr.ui.web

import android.text.TextUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

internal class MyWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        if (!TextUtils.isEmpty(title)) {
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
    }

}
