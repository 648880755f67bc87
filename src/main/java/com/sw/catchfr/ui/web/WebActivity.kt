/*
 * Shows a titled page in MyWebView with pull-to-refresh, reading the URL and title from intent
 * extras whose keys the companion object holds. onCreate runs initView, which wires refresh, page
 * callbacks and scroll checks, then formats and loads the URL. The companion's openWeb and
 * openService build the matching intent, while the agreement and privacy helpers open the system
 * browser instead.
 */
package com.sw.catchfr.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.utils.UrlUtils
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.webMsgHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_web.*

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

    override val layoutId = R.layout.activity_web
    // Extras are read lazily under the key current at first access, so setTitleKey and setUrlKey
    // must change before openWeb builds the intent, not while a screen is open.
    private val mTitle by lazy { intent.getStringExtra(getTitleKey()) }
    private val mUrl by lazy { intent.getStringExtra(getUrlKey()) }

    private fun initView() {
        // Refresh reloads the URL formatted in initView, or an empty string if no URL extra
        // arrived.
        sw_web.setOnRefreshListener { web_view.loadUrl(loadUrl ?: "") }
        web_view.setSwipeRefreshLayout(sw_web)
        web_view.setPageListener(object : MyWebView.PageLoadListener {
            override fun onPageError() {}
            override fun onJsMessage(type: Int, msg: String) {
                webMsgHandler(type, msg)
            }

            override fun onPageFinished() {
                sw_web.isRefreshing = false
            }

            override fun onPageStarted() {
                sw_web.isRefreshing = true
            }
        })
        // Reports the page can still scroll up whenever scrollY is above 0, so a pull only
        // refreshes at the top.
        sw_web.setOnChildScrollUpCallback(object : SwipeRefreshLayout.OnChildScrollUpCallback {
            override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
                return web_view.scrollY > 0 // 判断滚动距离
            }
        })

        // loadUrl stays null without a URL extra, and an empty string is then loaded.
        mUrl?.let { loadUrl = UrlUtils.formatUrl(it) }
        web_view.loadUrl(loadUrl ?: "")

        if (!mTitle.isNullOrEmpty()) { tvTitle.text = mTitle }
        btn_web_back.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binds()
    }

    private fun binds() {

    }

    private var loadUrl: String? = null

    companion object {
        private var TYPE_URL: String = "TYPE_URL"
        private var TYPE_TITLE = "TYPE_TITLE"

        fun getTitleKey(): String {
            return TYPE_TITLE
        }

        fun setTitleKey(type: String) {
            TYPE_TITLE = type
        }

        fun getUrlKey(): String {
            return TYPE_URL
        }

        fun setUrlKey(type: String) {
            TYPE_URL = type
        }

        fun openService(context: Context) {
            openWeb(context, R.string.mine_custome_title.getStringText(), BuildConfig.BASE_URL + "page/service.html")
        }


        fun openWeb(context: Context, mTitle: String, mUrl: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(getUrlKey(), mUrl)
            intent.putExtra(getTitleKey(), mTitle)
            // NEW_TASK lets callers pass a non-activity context such as the application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun openUserAgreement(context: Context) {
            //打开浏览器使用
            val uri = Uri.parse(BuildConfig.URL_USER_PROXY)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        fun openPrivacyPolicy(context: Context) {
            //打开浏览器使用
            val uri = Uri.parse(BuildConfig.URL_YINSI)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


}
