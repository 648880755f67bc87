/*
 * Shows the invite web page in a WebView under a pull-to-refresh layout. initView runs once the
 * fragment's view exists: it loads the page URL and ties the refresh spinner to page start and
 * finish. It also routes messages from the page's JavaScript. Code 10001 with "/user/invite" opens
 * the invite detail screen through navigation, other 10001 paths go to jumpPage, and every other
 * code goes to webMsgHandler.
 */
package com.sw.catchfr.ui.mine.invite

import com.sw.catchfr.BuildConfig
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ui.web.MyWebView
import com.sw.catchfr.utils.UrlUtils
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.utils.webMsgHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_invite_web.*

@AndroidEntryPoint
class InviteWebFragment : Hilt_InviteWebFragment() {

    override val layoutId: Int = R.layout.fragment_invite_web

    // Set once in initView; pull-to-refresh reloads it, or an empty URL if it is still null.
    private var loadUrl: String? = null

    private fun initView() {

        tvTitle.setText(R.string.invite_web_title)

        sw_invite.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mWebview.loadUrl(loadUrl ?: "")
            }
        })

        btn_back.setOnClickListener {
            activity?.finish()
        }

        mWebview.setPageListener(object : MyWebView.PageLoadListener {
            override fun onPageStarted() {
                // The safe call skips the spinner update when the layout view is not found.
                sw_invite?.isRefreshing = true
            }

            override fun onPageFinished() {
                sw_invite?.isRefreshing = false
            }

            override fun onPageError() {
            }

            override fun onJsMessage(code: Int, msg: String) {

                when (code) {
                    10001 -> {
                        when (msg) {
                            "/user/invite" -> {
                                // The NavController is looked up from the back button's place in
                                // the view hierarchy.
                                btn_back.findNavController().navigate(R.id.action_invite_detail)
                            }
                            else -> {
                                requireActivity().jumpPage(msg)
                            }
                        }
                    }
                    else -> {
                        requireActivity().webMsgHandler(code, msg)
                    }
                }
            }
        })

        // The page route sits after the hash, so it is read by the page's script rather than sent
        // to the server.
        val host = UrlUtils.buildUrl(BuildConfig.BASE_URL + "h5/index.html#/pages/invite/invite")
        loadUrl = host
        mWebview.loadUrl(loadUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the layout's views exist before listeners are attached.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
