/*
 * Exercises the main screen's five bottom tabs. Selecting each item must move the ViewPager to the
 * same index, check that menu item, create the expected fragment and show server text. The central
 * Go button changes its image only on page 2. Other tests start the screen with a tab index or a
 * push path, and check Back. The rank tab's web page takes Back while it has history; after that
 * the screen shows an exit toast, and a second Back finishes it and tries to end the process. Each
 * test opens a fresh screen, and the After hook tears it down.
 */
package com.sw.catchfr.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ui.go.GoFragment
import com.sw.catchfr.ui.home.HomeFragment
import com.sw.catchfr.ui.mine.MineFragment
import com.sw.catchfr.ui.rank.RankFragment
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.ui.task.TaskFragment
import com.sw.catchfr.ui.web.MyWebView
import com.sw.catchfr.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** The main screen: its five tabs, how they are selected, the push link, and Back. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var nickname: String
    /**
     * These getters read the current controller each time, so they follow a screen that open
     * reassigns.
     */
    private val main get() = screen.get()
    private val pager get() = main.findViewById<ViewPager>(R.id.viewPager)

    @Before
    fun login() {
        nickname = TestServer.login().nickname
    }

    @After
    fun close() {
        // Every test must assign screen; an unassigned lateinit throws here.
        screen.pause().stop().destroy()
    }

    private fun open(push: String? = null) {
        // Without a push link the shared helper opens the screen with the guide off; with one, the
        // screen is built from the intent that MainActivity.startWithPush records.
        if (push == null) { screen = openMainWithoutGuide(app); return }
        MainActivity.startWithPush(app, 0, push)
        screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /**
     * Collects the text of every TextView in the tree, depth first and one per line, so a waitFor
     * can look for a label anywhere in a fragment.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * Drawables are compared by constant state rather than by identity, since getDrawable returns
     * a new drawable object on each call.
     */
    private fun goImageIs(drawable: Int) = main.findViewById<ImageView>(R.id.btn_go).drawable.constantState ==
        main.resources.getDrawable(drawable).constantState

    @Test
    fun eachTabOpensItsFragmentWithServerData() {
        open()
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
        // The order matches pager pages 0 to 4; the rank page has no text check, and the mine tab
        // must show the logged-in user's nickname.
        val tabs = listOf(
            Triple(R.id.nav_home, HomeFragment::class.java, "Bear"),
            Triple(R.id.nav_repos, RankFragment::class.java, null),
            Triple(R.id.nav_game, GoFragment::class.java, "Bear machine"),
            Triple(R.id.nav_task, TaskFragment::class.java, "Daily sign-in"),
            Triple(R.id.nav_profile, MineFragment::class.java, nickname))
        tabs.forEachIndexed { page, (item, type, text) ->
            nav.selectedItemId = item
            assertEquals(page, pager.currentItem)
            assertTrue(nav.menu.getItem(page).isChecked)
            val fragment = main.mAdapter.getItem(page)
            assertEquals(type, fragment.javaClass)
            assertTrue(goImageIs(if (page == 2) R.drawable.tab_go_click else R.drawable.tab_go))
            if (text != null) waitFor { texts(fragment.requireView()).contains(text) }
        }
        // The rank tab shows the server's rank page.
        val rank = main.mAdapter.getItem(1).requireView().findViewById<MyWebView>(R.id.rank_web)
        // TestServer.start is called here for the address it returns, which the rank page's URL
        // must start with.
        assertTrue(rank.url.startsWith(TestServer.start()))

        nav.selectedItemId = R.id.nav_home
        // The Go button is a separate view from the nav items, yet it selects page 2 and checks
        // item 2 just as the nav item does.
        main.findViewById<View>(R.id.btn_go).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(nav.menu.getItem(2).isChecked)
        assertTrue(goImageIs(R.drawable.tab_go_click))
    }

    @Test
    fun startAndNewIntentSelectTheTab() {
        screen = openMainWithoutGuide(app, 2) // the Go tab is told it shows before its view exists
        assertEquals(2, pager.currentItem)
        assertTrue(goImageIs(R.drawable.tab_go_click))
        MainActivity.start(app, 3)
        // A new intent carrying a tab index reselects the tab in the running screen; the plain
        // intent below carries no index and goes back to page 0.
        screen.newIntent(shadowOf(app).nextStartedActivity)
        assertEquals(3, pager.currentItem)
        assertTrue(main.findViewById<BottomNavigationView>(R.id.navigation).menu.getItem(3).isChecked)
        screen.newIntent(android.content.Intent(app, MainActivity::class.java))
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun pushLinkRoutesThroughJumpPage() {
        open("/user/task")
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == TaskActivity::class.java.name }
    }

    @Test
    fun backOnRankGoesBackInThePageFirst() {
        open()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_repos
        val web = main.mAdapter.getItem(1).requireView().findViewById<MyWebView>(R.id.rank_web)
        // The user follows a link inside the rank page.
        shadowOf(web.view as android.webkit.WebView).apply { pushEntryToHistory(web.url); pushEntryToHistory(web.url + "&p=2") }
        assertTrue(web.canGoBack())
        main.onBackPressed()
        assertFalse(web.canGoBack())
        assertFalse(main.isFinishing)
        // No toast yet shows that the first Back went only to the web page.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // With no page history left, Back is the main screen's own.
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun singleBackShowsHintAndSecondWithinTwoSecondsExits() {
        open()
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second Back calls System.exit, which the helper turns into a SecurityException and
        // reports as true.
        assertTrue(exits { main.onBackPressed() })
        assertTrue(main.isFinishing)
    }

    /** Runs [block] with System.exit refused; true when it tried to end the process. */
    private fun exits(block: () -> Unit): Boolean {
        // The previous manager is put back in finally, so later code runs without the refusing one
        // even if block throws something else.
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        return try {
            block()
            false
        } catch (e: SecurityException) {
            true
        } finally {
            System.setSecurityManager(before)
        }
    }
}
