/*
 * Tests the app's start and sign-in end to end against the test server. The launcher opens either
 * LoginActivity or MainActivity, WeChat and QQ sign-ins run through the login screen, and a
 * sign-in after a logout moves the game socket to the new user. Every activity built through open
 * is kept in screens so the After method destroys it. nextStarted waits for and takes the next
 * queued intent, and tests chain screens by building each one from the intent the previous one
 * started. A WeChat answer is delivered through the WeChat SDK's own messaging channel, and
 * WXEntryActivity then passes the code on to the login screen.
 */
package com.sw.catchfr.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.SplashLoadListener
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.google.gson.JsonParser
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.ui.start.StartActivity
import com.sw.catchfr.waitFor
import com.sw.catchfr.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Collections

/** The start and the login: launcher → LoginActivity or MainActivity; WeChat and QQ sign-in against the server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by open, and the main screen built in the socket test, so that close
     * can destroy them all.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Login screens left alive would also observe the next test's WeChat code. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next on the poll
        // that finds it.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts the app from its launcher intent; returns the screen it goes to. */
    private fun launch(): Intent {
        // The launcher intent comes from the package manager; the !! fails the test if the app
        // declares no launcher activity.
        open(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return nextStarted()
    }

    /** The login screen as the launcher reaches it, with the terms accepted. */
    private fun agreedLogin(): LoginActivity {
        val login = open(LoginActivity::class.java, launch())
        login.findViewById<View>(R.id.radio_btn).performClick()
        // The consent dialog commits asynchronously, so the test waits for its view before tapping
        // confirm.
        waitFor { login.supportFragmentManager.findFragmentByTag("yinsi")?.view != null }
        login.supportFragmentManager.findFragmentByTag("yinsi")!!.requireView().findViewById<View>(R.id.btn1).performClick()
        return login
    }

    /** Sends the WeChat auth answer to the app's WXEntryActivity the way WeChat does (the SDK's own channel). */
    private fun answerFromWeChat(code: String) {
        val bundle = Bundle()
        // The response carries the code and the state "reg_with_wechat", written into the bundle
        // the way the SDK serialises it.
        SendAuth.Resp().apply { this.code = code; state = "reg_with_wechat" }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // The SDK channel starts an activity in the target package, which Robolectric queues as
        // the next started intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=test"
            this.bundle = bundle
        })
        val entry = open(WXEntryActivity::class.java, nextStarted())
        // WXEntryActivity passes the code on and finishes itself straight away.
        assertTrue(entry.isFinishing)
    }

    private fun assertLoggedInOnMain(nickname: String) {
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Position 0 is the first tab, and the default of -1 makes a missing extra fail the check.
        assertEquals(0, main.getIntExtra(MainActivity.getTypePosition(), -1))
        assertTrue(UserManager.isLogin)
        // Only the start of the nickname is checked, so the server may append something after it.
        assertTrue(UserManager.getUserInfo().nickname.startsWith(nickname))
        assertTrue(UserManager.getUserToken().isNotEmpty())
    }

    @Test
    fun launchWithoutStoredUserOpensLogin() {
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun launchWithStoredUserOpensMainOnFirstTabAndFetchesSocketInfo() {
        // A user stored before launch makes the launcher skip the login screen.
        TestServer.login()
        val main = launch()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra(MainActivity.getTypePosition(), -1))
        // getWsInfo throws until the socket info has been stored
        waitFor { runCatching { UserManager.getWsInfo().wsUrl }.getOrNull()?.startsWith("ws://127.0.0.1") == true }
        // A splash ad whose load times out (the stand-in's never does) ends the splash too.
        var ended = false
        // A null activity reference is passed, and only the callback's onFinish is observed.
        SplashLoadListener(GMSplashAd(null, ""), object : AdsManager.SplashCallback { override fun onFinish() { ended = true } }, WeakReference(null))
            .onAdLoadTimeout()
        assertTrue(ended)
    }

    @Test
    fun weChatLoginSendsAuthRequestAndItsCodeSignsIn() {
        // Without a WeChat package signed with the expected certificate, the SDK reports WeChat as
        // missing.
        installWeChat()
        val login = agreedLogin()
        login.findViewById<View>(R.id.mBtnSignIn).performClick()
        val request = nextStarted()
        assertEquals("com.tencent.mm", request.component!!.packageName)
        // The auth request goes to WeChat's package and asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", SendAuth.Req(request.extras!!).scope)

        // nanoTime gives each run a fresh code.
        answerFromWeChat("wx-code-" + System.nanoTime())
        assertLoggedInOnMain("WeChat user")
        // A successful sign-in closes the login screen it came from.
        assertTrue(login.isFinishing)
    }

    @Test
    fun failedServerLoginShowsErrorToastAndStaysOnLogin() {
        val login = agreedLogin()
        // An empty code goes through WXEntryActivity to the server, which rejects it.
        answerFromWeChat("")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("登录失败") == true }
        // The toast is a fixed prefix followed by the server's message, which ends in "missing
        // code".
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("missing code"))
        assertTrue(!login.isFinishing && !UserManager.isLogin)
    }

    @Test
    fun weChatMissingShowsHintWithoutLeavingTheSpinner() {
        // WeChat is not installed in this test, so the sign-in button stops at the hint.
        val login = agreedLogin()
        login.findViewById<View>(R.id.mBtnSignIn).performClick()
        assertEquals(login.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast())
        // The loading view is hidden again and no screen is started, so the user stays on the
        // login screen.
        assertEquals(View.GONE, login.findViewById<View>(R.id.lce_view).visibility)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun qqLoginThroughTheStandInSignsIn() {
        agreedLogin().findViewById<View>(R.id.mBtnSignInQQ).performClick()
        assertLoggedInOnMain("QQ user")
    }

    @Test
    fun aSignInAfterALogoutMovesTheGameSocketToTheNewUser() {
        agreedLogin().findViewById<View>(R.id.mBtnSignInQQ).performClick()
        assertLoggedInOnMain("QQ user")
        val first = UserManager.getUserInfo()
        // The socket counts as the first user's only while it is open and its query carries that
        // user's token.
        waitFor { runCatching { WsManager.webSocket }.getOrNull()?.let { it.isOpen && it.uri.query == "token=" + first.token } == true }
        val firstSocket = WsManager.webSocket
        UserManager.logout() // as Settings does
        waitFor { !firstSocket.isOpen }
        // Advancing the main looper's clock by 11 seconds runs any delayed work due within that
        // time, so a reconnect scheduled after the logout would surface here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)) // a heartbeat check later: still closed
        assertTrue(!WsManager.webSocket.isOpen)

        // The logout opens the login screen; taking that intent off the queue leaves the queue
        // empty for the next sign-in.
        nextStarted() // the login screen, which the launcher reaches too
        agreedLogin().findViewById<View>(R.id.mBtnSignInQQ).performClick()
        // The main screen is built and added to screens so that it is destroyed after the test.
        screens.add(Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup())
        val second = UserManager.getUserInfo()
        // A synchronized list, because socket frames may arrive off the test thread while the
        // waitFor below reads the list.
        val frames = Collections.synchronizedList(mutableListOf<String>())
        val listener = object : WsManager.WebSocketDataListener {
            override fun onWebSocketData(type: Int, info: String?) { if (type == 0) frames.add(info!!) }
        }
        WsManager.registerWSDataListener(listener)
        // The pack is sent only once the new socket is open and checkStatus(false) returns true.
        waitFor { WsManager.webSocket.isOpen && WsManager.checkStatus(false) }
        WsManager.send(WsManager.getWsPack("app.goto", "M101", "101")) // a game screen's first pack
        waitFor { frames.any { it.contains("machine.user") } }
        WsManager.unregisterWSDataListener(listener)
        // Takes the uid of every entry in data.userList of the first machine.user frame.
        val users = JsonParser.parseString(frames.first { it.contains("machine.user") }).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("userList").map { it.asJsonObject["uid"].asString }
        // Only the second user is listed, so the socket now runs under the new sign-in and not the
        // logged-out one.
        assertEquals(listOf(second.id), users)
        assertTrue(second.id != first.id && !firstSocket.isOpen)
    }

    /** WeChat as the SDK recognises it: its package with its signing certificate. */
    private fun installWeChat() {
        // Reads the WeChat SDK's private signature constant by reflection so that the installed
        // package passes the SDK's signature check.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }
}
