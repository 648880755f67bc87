package com.sw.catchfr.ui.rank

import com.sw.catchfr.BuildConfig
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ui.web.MyWebView
import com.sw.catchfr.utils.UrlUtils
import com.sw.catchfr.utils.webMsgHandler
import dagger.hilt.android.AndroidEntryPoint

/**
 * The rank tab: the rank H5 page in a web view, pull to reload. Back goes back in the page's
 * history first.
 */
@AndroidEntryPoint
class RankFragment : Hilt_RankFragment() {

    override val layoutId: Int = R.layout.fragment_rank

    private var loadUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.sw_rank)
        val web = view.findViewById<MyWebView>(R.id.rank_web)
        refresh.setOnRefreshListener { web.loadUrl(loadUrl ?: "") }
        web.setSwipeRefreshLayout(refresh)
        web.setPageListener(object : MyWebView.PageLoadListener {
            override fun onPageStarted() {
                refresh.isRefreshing = true
            }

            override fun onPageFinished() {
                refresh.isRefreshing = false
            }

            override fun onPageError() {
            }

            override fun onJsMessage(type: Int, msg: String) {
                requireActivity().webMsgHandler(type, msg)
            }
        })
        loadUrl = UrlUtils.buildUrl(BuildConfig.BASE_URL + "h5/index.html#/pages/rank/rank")
        web.loadUrl(loadUrl ?: "")
    }

    /**
     * True when the page went back a step, i.e. the back press is used up.
     */
    fun handleBack(): Boolean {
        val web = view?.findViewById<MyWebView>(R.id.rank_web) ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }
}
