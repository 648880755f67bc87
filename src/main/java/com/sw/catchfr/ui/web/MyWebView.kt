/*
 * Wraps the web view so a host screen gets page start, finish, error and JavaScript messages
 * through one PageLoadListener. Construction runs initWebViewSettings, which installs the page
 * client, chrome client, download handler and a script bridge named "android"; the page client and
 * the bridge forward to whichever listener was last set and drop events while none is set.
 * Scrolling toggles an optional SwipeRefreshLayout, and the back key walks page history first.
 * findCachedView memoizes child lookups until clearViewCache runs.
 */
package com.sw.catchfr.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.utils.DeviceUtils
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import timber.log.Timber

class MyWebView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private val pageClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, loadUrl: String?) {
            super.onPageFinished(view, loadUrl)
            Timber.i("onPageFinished,loadUrl==$loadUrl")
            pageListener?.onPageFinished()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageListener?.onPageStarted()
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.i("onReceivedError${error?.getDescription()}")
            pageListener?.onPageError()
        }

        // Returning true stops the web view loading the URL itself; only mqqwpa URLs are taken
        // over, so an mqqwpa link becomes a view intent while an https link returns false and
        // loads normally.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber.i("loadUrl==$url")
            if (url != null && url.startsWith("mqqwpa")) {
                val it = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    action = Intent.ACTION_VIEW
                }

                // Checks that some app can handle the intent before starting it; otherwise a toast
                // is shown instead of an activity-not-found failure.
                if (it.resolveActivity(MainApplication.getInstance().packageManager) != null) {
                    context?.startActivity(it)
                } else {
                    Toast.makeText(MainApplication.getInstance(), "打开QQ失败，请自行前往QQ", Toast.LENGTH_SHORT)
                        .show();
                }
                return true
            }

            return false
        }
    }

    private val downloadListener = DownloadStarter(context)
    private val chromeClient: WebChromeClient = MyWebChromeClient()

    init {
        // Property initializers and init blocks run in source order, so pageClient,
        // downloadListener and chromeClient are already built here; moving this block above them
        // would install uninitialized values.
        initWebViewSettings()
    }

    private fun initWebViewSettings() {
        Timber.d("init")
        this.isHorizontalScrollBarEnabled = false
        this.setBackgroundColor(resources.getColor(android.R.color.white))
        this.webViewClient = pageClient
        this.webChromeClient = chromeClient
        this.setDownloadListener(downloadListener)
        this.isClickable = true
        this.setOnTouchListener(NoopTouchListener)
        val webSetting = this.settings
        webSetting.javaScriptEnabled = true
        webSetting.builtInZoomControls = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.domStorageEnabled = true
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.useWideViewPort = true// 将图片调整到适合webView的大小
        webSetting.setSupportMultipleWindows(true)// 设置支持多窗口
        webSetting.setAppCacheEnabled(true)
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Overrides the earlier setSupportMultipleWindows(true), so multiple windows end up
        // disabled.
        webSetting.setSupportMultipleWindows(false)
        webSetting.displayZoomControls = false // 不显示缩放控件
        // Pages see the stock user agent with the DeviceUtils suffix appended.
        webSetting.setUserAgent(webSetting.userAgentString + DeviceUtils.getUserAgentSuffix())

        // Page scripts call window.android.callAndroid(type, msg); each call goes to pageListener
        // and is lost while none is set.
        addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun callAndroid(type: Int, msg: String) {
                Timber.d("type=$type,msg=$msg")
                pageListener?.onJsMessage(type, msg)
            }
        }, "android")

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps one page back in history and consumes the key; with no history left the
            // default handling runs.
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 以下代码是用于 监听WebView的滑动事件, 然后动态地开启、关闭SwipeRefreshLayout事件
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Pull-to-refresh is allowed only at the very top: t of 0 enables it, while t of 120
        // disables it until the page scrolls back up.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isEnabled = t == 0
        }
    }

    /**
     * Holds a single listener; each setPageListener call replaces the previous one.
     */
    private var pageListener: PageLoadListener? = null

    fun setPageListener(listener: PageLoadListener) {
        this.pageListener = listener
    }

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        this.swipeRefreshLayout = swipeRefreshLayout
    }

    interface PageLoadListener {
        fun onPageFinished()
        fun onPageStarted()
        fun onPageError()
        fun onJsMessage(type: Int, msg: String)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The cache is created on first call; a stored view is returned directly, while a null entry
     * triggers a fresh findViewById, so missing ids are looked up every time.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
