/*
 * Checks that the rank tab of the main screen loads the rank page into its web view, and that
 * handleBack takes Back only while that web view has an earlier page to return to.
 */
package com.sw.catchfr.ui.rank

import android.app.Application
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ui.main.openMainWithoutGuide
import com.sw.catchfr.ui.web.MyWebView
import com.sw.catchfr.utils.UrlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test fun rankTabShowsTheRankPageAndBackGoesBackInItFirst() {
        TestServer.login()
        val a = openMainWithoutGuide(app).get()
        // The rank fragment is the main screen adapter's item at position 1.
        val rank = a.mAdapter.getItem(1) as RankFragment
        val page = shadowOf(rank.requireView().findViewById<MyWebView>(R.id.rank_web).view as WebView)
        assertEquals(UrlUtils.buildUrl(BuildConfig.BASE_URL + "h5/index.html#/pages/rank/rank"), page.lastLoadedUrl)
        // With no history yet, handleBack returns false and does not go back.
        assertFalse(rank.handleBack())
        page.pushEntryToHistory(page.lastLoadedUrl) // the web view's history: the rank page, then a page the user opened in it
        page.pushEntryToHistory(BuildConfig.BASE_URL + "h5/index.html#/pages/rank/detail")
        // With two history entries it returns true and calls goBack exactly once, which leaves
        // only the first page.
        assertTrue(rank.handleBack())
        assertEquals(1, page.goBackInvocations)
        assertFalse(rank.handleBack()) // back on the first page: MainActivity handles Back
    }
}
