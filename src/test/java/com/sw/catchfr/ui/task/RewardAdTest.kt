/*
 * Checks the reward-video task. An ad that plays shows the loading view, then hides it, toasts the
 * reward prompt, raises coin_total to 330 and turns the task's button to Claim. A failed ad-token
 * request hides the loading view and toasts video_data_error. Each test signs in with guideStep -1
 * and check mode off.
 */
package com.sw.catchfr.ui.task

import android.os.Looper
import android.view.View
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardAdTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    @Before fun login() {
        TestServer.login()
        UserManager.guideStep = -1
        UserManager.isCheck = false
    }

    @Test fun rewardAdPlaysThenRewardsAndHidesTheLoading() {
        AdsManager.init() // as MainActivity does at start
        val a = openTasks().get()
        a.taskList().button("Watch a video").performClick() // route /user/ad
        val loading = a.lceView
        // Runs the main looper one task at a time, at most 50 tasks, and stops once the loading
        // view is visible, so the view is caught before later steps of the ad flow hide it.
        for (i in 0 until 50) if (loading.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(View.VISIBLE, loading.visibility)
        waitFor { ShadowToast.getTextOfLatestToast() == "快去领取广告奖励吧～" }
        assertEquals(View.GONE, loading.visibility)
        waitFor { UserManager.userState.value?.coin_total == "330" }
        waitFor { a.taskList().button("Watch a video").text == "Claim" }
    }

    @Test fun failedAdHidesTheLoading() {
        val a = openTasks().get()
        // The token is replaced only after the task list has loaded, so the list still shows and
        // only the ad request fails.
        UserManager.saveToken("expired") // the ad token request fails
        a.jumpPage("/user/ad")
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.video_data_error) }
        assertEquals(View.GONE, a.lceView.visibility)
    }
}
