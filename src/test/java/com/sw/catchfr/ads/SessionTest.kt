/*
 * Tests UserManager's session against the local test server. A refresh must overwrite a stale
 * stored user and publish the fresh one. A rejected token must log out to the login screen and
 * clear the stored state. Flags must survive reopening the key-value store. waitFor drives the
 * main looper, so results posted there are seen.
 */
package com.sw.catchfr.ads

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.core.storage.KeyValueStore
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.login.LoginActivity
import com.sw.catchfr.utils.JsonUtils
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The session kept by UserManager: refresh from the server, logout on HTTP 403, the stored flags. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once per test JVM, so every test class shares one server.
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refreshStoresTheServersUserAndPublishesIt() {
        val user = TestServer.login()
        // Stores a copy with a wrong name and coin total, so the asserts below pass only if the
        // refresh overwrites it.
        UserManager.saveUserInfo(JsonUtils.toJson(user.copy(nickname = "stale", coin_total = "-1")))
        var published: UserInfo? = null
        // This observer is never removed here; the next TestServer.login removes it.
        UserManager.userState.observeForever { published = it }
        UserManager.refreshUserinfo()
        waitFor { published?.id == user.id }
        assertEquals(user.nickname, published!!.nickname)
        assertEquals(user.coin_total, UserManager.getUserInfo().coin_total)
        assertEquals(user.nickname, UserManager.getUserInfo().nickname)
    }

    @Test
    fun http403LogsOutToTheLoginScreen() {
        val user = TestServer.login()
        // A prefixed token the server does not accept, which the test expects to end in HTTP 403.
        UserManager.saveToken("expired-" + user.token)
        // A non-zero guide step, so the reset to 0 below is visible.
        UserManager.saveGuideImageStep(2)
        UserManager.refreshUserinfo()
        var next: Intent? = null
        // nextStartedActivity hands each started intent over only once, so it is kept in next.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next!!.flags)
        assertEquals(app.getString(R.string.user_error), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin)
        assertEquals("", UserManager.getUserToken())
        assertEquals(0, UserManager.getGuideImageStep())
    }

    @Test
    fun guideStepAndDailyFlagsPersistInTheStore() {
        UserManager.saveGuideImageStep(3)
        UserManager.saveTaskShowSet(true)
        UserManager.setAgreeYinsiSet()
        // The first-start flag reads true in this process, and after reopening the store it must
        // read false.
        assertTrue(UserManager.getFirstStartSet())
        // The store is reopened as a new process would.
        KeyValueStore.init(app)
        assertEquals(3, UserManager.getGuideImageStep())
        assertTrue(UserManager.getTaskShowSet() && UserManager.getAgreeYinsiSet())
        assertFalse(UserManager.getFirstStartSet())

        // The daily flags go up on the first start of a day only.
        UserManager.isRefreshPopup = false
        UserManager.isShowSign = false
        UserManager.saveStartTime()
        assertTrue(UserManager.isRefreshPopup && UserManager.isShowSign)
        val today = UserManager.getStartTime()
        assertTrue(today > 0)
        UserManager.isRefreshPopup = false
        UserManager.isShowSign = false
        UserManager.saveStartTime()
        assertFalse(UserManager.isRefreshPopup || UserManager.isShowSign)
        // Backdates the stored start by 24 × 3600 × 1000 = 86,400,000 ms, one day, so the next
        // save counts as a new day's first start. The key must match the one UserManager writes.
        KeyValueStore.putLong("AppStart", today - 24 * 3600 * 1000L)
        UserManager.saveStartTime()
        assertTrue(UserManager.isRefreshPopup && UserManager.isShowSign)
    }
}
