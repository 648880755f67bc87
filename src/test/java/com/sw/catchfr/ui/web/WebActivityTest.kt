/*
 * Checks WebActivity: its title and loaded URL, which links its web view keeps and which it hands
 * off, reload on pull, the three JS bridge messages, and the screen jumpPage starts for each
 * route. Screens are started through WebActivity's own static starters and built from the intents
 * they fire. Page state is read through the ShadowWebView of the WebView inside MyWebView, and
 * started intents through the application shadow's queue.
 */
package com.sw.catchfr.ui.web

import com.sw.catchfr.pull
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity
import com.sw.catchfr.ui.mine.fcode.FCodeActivity
import com.sw.catchfr.ui.mine.invite.BindInviteActivity
import com.sw.catchfr.ui.mine.invite.InviteActivity
import com.sw.catchfr.ui.mine.order.OrderDetailActivity
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.utils.UrlUtils
import com.sw.catchfr.utils.jumpPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * start must fire an activity intent; it is taken off the queue, then built and set up as the
     * screen.
     */
    private fun open(start: () -> Unit): WebActivity {
        start()
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun WebActivity.title() = findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * MyWebView's view is the platform WebView, whose shadow records the loaded URLs, the client
     * and the JS interfaces.
     */
    private fun WebActivity.page(): ShadowWebView = shadowOf(findViewById<MyWebView>(R.id.web_view).view as WebView)

    /** The page calls window.android.callAndroid(type, msg). */
    private fun WebActivity.js(type: Int, msg: String) {
        // Finds the object registered under "android" and calls its callAndroid(int, String) by
        // reflection, as page script would. It then idles the main looper so the work that call
        // posts runs before the asserts.
        val bridge = page().getJavascriptInterface("android")
        bridge.javaClass.getMethod("callAndroid", Int::class.javaPrimitiveType, String::class.java).invoke(bridge, type, msg)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page's link is followed in the page itself (the client does not take it over). */
    private fun WebActivity.followsLink(url: String): Boolean {
        // A main-frame GET with a user gesture and no headers, as a tapped link sends.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // A false result from the client means the web view loads the URL itself; true means the
        // app takes it over.
        return !page().webViewClient.shouldOverrideUrlLoading(findViewById<MyWebView>(R.id.web_view).view as WebView, link)
    }

    @Test fun showsTheTitledPageReloadsOnPullAndAnswersTheJsBridge() {
        val url = BuildConfig.BASE_URL + "page/help.html"
        val a = open { WebActivity.openWeb(app, "Help", url) }
        assertEquals("Help", a.title())
        // The loaded URL is the given one passed through UrlUtils.formatUrl, not the raw string.
        assertEquals(UrlUtils.formatUrl(url), a.page().lastLoadedUrl)
        assertTrue(a.followsLink(BuildConfig.BASE_URL + "page/help2.html"))
        assertFalse(a.followsLink("mqqwpa://im/chat?chat_type=wpa&uin=1")) // QQ's links go to QQ

        // After the page moves to about:blank, a pull must reload the URL the screen was opened
        // with, not the current page.
        a.findViewById<MyWebView>(R.id.web_view).loadUrl("about:blank") // the page went elsewhere
        pull(a.findViewById(R.id.sw_web))
        assertEquals(UrlUtils.formatUrl(url), a.page().lastLoadedUrl)

        // Type 10001 treats its text as a route, so "/user/task" starts TaskActivity.
        a.js(10001, "/user/task")
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Type 10003 starts an intent whose data is the given URL.
        a.js(10003, "https://example.org/offer")
        assertEquals(Uri.parse("https://example.org/offer"), shadowOf(app).nextStartedActivity.data)
        // Type 10002, here with empty text, finishes the screen.
        a.js(10002, "")
        assertTrue(a.isFinishing)
    }

    @Test fun openServiceOpensTheServicePage() {
        val a = open { WebActivity.openService(app) }
        assertEquals(app.getString(R.string.mine_custome_title), a.title())
        assertEquals(UrlUtils.formatUrl(BuildConfig.BASE_URL + "page/service.html"), a.page().lastLoadedUrl)
    }

    @Test fun jumpPageReachesEachScreenItNames() {
        // An empty title and the bare base URL are enough, since this test drives only jumpPage.
        val a = open { WebActivity.openWeb(app, "", BuildConfig.BASE_URL) }
        val routes = listOf(
            "/index/claw" to (MainActivity::class.java to listOf<Any>(2)),
            "/index/goodslist" to (MainActivity::class.java to listOf<Any>(0)),
            "/index/comment" to (MainActivity::class.java to listOf<Any>(0)),
            "/user/task" to (TaskActivity::class.java to listOf()),
            "/user/prize" to (MyPrizeActivity::class.java to listOf()),
            "/index/goods?goodsId=11" to (GoodsDetailActivity::class.java to listOf<Any>("11")),
            "/browse/web?title=Rules&url=http%3A%2F%2Fh.example%2Fr" to (WebActivity::class.java to listOf<Any>("Rules", "http://h.example/r")),
            "/user/invite" to (InviteActivity::class.java to listOf()),
            "/user/coinlist" to (CoinDetailActivity::class.java to listOf<Any>(0)),
            "/user/bonuslist" to (CoinDetailActivity::class.java to listOf<Any>(1)),
            "/user/fcode?code=F2026" to (FCodeActivity::class.java to listOf<Any>("F2026")),
            "/user/bind" to (BindInviteActivity::class.java to listOf()),
            "/user/express" to (OrderDetailActivity::class.java to listOf()))
        // Drops the intents left from opening the screen, so the first nextStartedActivity belongs
        // to the first route.
        shadowOf(app).clearNextStartedActivities()
        for ((route, want) in routes) {
            a.jumpPage(route)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(route, want.first.name, started?.component?.className)
            // Extra values are compared without their keys or order, so an empty expected list
            // checks only the activity class.
            val extras = started.extras?.let { b -> b.keySet().map { b.get(it) } } ?: listOf()
            assertTrue("$route $extras", extras.containsAll(want.second))
        }
    }
}
