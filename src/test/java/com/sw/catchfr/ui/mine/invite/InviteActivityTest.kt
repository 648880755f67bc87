/*
 * Robolectric tests for the invite screen, whose first page is a web view and whose poster page is
 * a navigation destination holding a view pager. page imitates the loaded H5 page by looking up
 * the JavaScript interface registered as "android" and invoking its callAndroid method by
 * reflection with a code and a route. The first test follows two such calls, one to the coin
 * ledger and one to the poster page. It then copies the invite text and shares a poster, waiting
 * for task "4" to be marked done on the server. The second test checks JPEG compression of a
 * poster made of random pixels.
 */
package com.sw.catchfr.ui.mine.invite

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity
import com.sw.catchfr.ui.web.MyWebView
import com.sw.catchfr.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: UserInfo

    @Before fun login() { user = TestServer.login() }

    /** What the H5 page does: calls the app's "android" interface. */
    private fun page(web: MyWebView, code: Int, msg: String) {
        val bridge = shadowOf(web.view as WebView).getJavascriptInterface("android")
        // The interface object is only known as Any here, so callAndroid(Int, String) is found and
        // made accessible by reflection.
        bridge.javaClass.getMethod("callAndroid", Int::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, code, msg)
    }

    @Test fun invitePageLeadsToPostersThatCopyAndShare() {
        InviteActivity.start(app)
        val screen = Robolectric.buildActivity(InviteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = screen.findViewById<MyWebView>(R.id.mWebview)
        // Only the start of the URL is checked, so anything after h5/index.html may vary.
        assertTrue(shadowOf(web.view as WebView).lastLoadedUrl.startsWith(BuildConfig.BASE_URL + "h5/index.html"))

        // Code 10001 with a route opens that route: the coin list starts CoinDetailActivity, while
        // "/user/invite" navigates inside this screen to the poster page.
        page(web, 10001, "/user/coinlist")
        assertEquals(CoinDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page(web, 10001, "/user/invite")
        waitFor(15000) { screen.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.inviteDetailFragment }

        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        waitFor { pager.adapter?.count == 2 }
        // A short idle lets the pager lay out its two pages before the current item is read and
        // changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(0, pager.currentItem)
        pager.currentItem = 1

        screen.findViewById<View>(R.id.btn_copy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text ends with the logged-in user's id as the invite code.
        assertEquals("Play with me! Invite code ${user.id}", clip.getItemAt(0).text)
        assertEquals(app.getString(R.string.invite_share_copy), ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.btn_share).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_suc) }
        // Sharing is also reported to the server; the wait ends only when task "4" in the new-task
        // list has status 1.
        waitFor {
            runBlocking { UserManager.serviceManager.getApiService().getNewTasks() }.data
                .flatMap { it.taskList }.first { it.id == "4" }.taskUser.status == 1
        }
    }

    /** A poster too detailed to fit 100 KB even at the lowest quality is sent at that quality. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPosterThatStaysLargeIsCompressedAsFarAsJpegGoes() {
        // A fixed seed of 7 gives the same image on every run, and each pixel has its alpha forced
        // to 0xff so the random noise is fully opaque.
        val noise = java.util.Random(7).let { r -> IntArray(3000 * 3000) { r.nextInt() or (0xff shl 24) } }
        val poster = Bitmap.createBitmap(noise, 3000, 3000, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes Bitmap compression produce real JPEG bytes, so the size of
        // the result is meaningful.
        val jpeg = InviteViewPagerAdapter(app).compressImage(poster)
        // Over 100 * 1024 = 102400 bytes means the image came back even though no quality brought
        // it under the limit.
        assertTrue(jpeg.size > 100 * 1024)
    }
}
