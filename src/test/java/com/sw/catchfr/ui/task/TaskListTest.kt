/*
 * Checks how the task page lays out the server's tasks and the filtering rules of TaskDataSource.
 * The first test reads the rendered list: group headers, task names, the button text and colour of
 * a finished, a claimed and an unstarted task, and each row's reward icon. The second test calls
 * TaskDataSource.load directly with a refresh of 10 and compares item ids, where "-1" marks a
 * group header.
 */
package com.sw.catchfr.ui.task

import android.view.View
import android.widget.ImageView
import androidx.paging.PagingSource
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    /**
     * Read again on each use, so it follows the service manager of the current login.
     */
    private val api get() = UserManager.serviceManager.getApiService()

    @Before fun login() {
        TestServer.login()
        UserManager.guideStep = -1
        UserManager.isCheck = false
    }

    @Test fun taskPageShowsBannerAndTasksGroupedWithStatusButtonsAndRewardIcons() {
        // After these calls sign-in is finished but unclaimed (Claim), the ad task is claimed
        // (Done) and the game task is untouched (Go).
        runBlocking { api.signIn(); api.getAds(); api.getTaskReward("2") } // 1 finished, 2 claimed
        // Claimed tasks are shown only while this flag is true; without it "Watch a video" would
        // not be listed.
        UserManager.saveTaskShowSet(true)
        val a = openTasks().get()
        val list = a.taskList()
        waitFor { a.findViewById<View>(R.id.task_banner).visibility == View.VISIBLE }
        assertEquals(listOf("新手任务", "Daily sign-in", "Watch a video", "每日任务", "Play a game", "Invite a friend"), list.titles())
        assertEquals(listOf("Claim", "Done", "Go"), listOf("Daily sign-in", "Watch a video", "Play a game").map { list.button(it).text.toString() })
        assertEquals(listOf(R.color.white, R.color.text_task_gray, R.color.text_task_red).map { app.getColor(it) },
            listOf("Daily sign-in", "Watch a video", "Play a game").map { list.button(it).currentTextColor })
        val icon = { pos: Int -> shadowOf(list.row(pos).findViewById<ImageView>(R.id.item_get_image).drawable).createdFromResId }
        // Counting the headers at 0 and 3, position 1 is Daily sign-in with a coin reward and
        // position 4 is Play a game with a diamond reward.
        assertEquals(listOf(R.drawable.icon_coin, R.drawable.icon_diamond), listOf(icon(1), icon(4)))
        a.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(a.isFinishing)
    }

    /** The TaskDataSource rules: claimed tasks hidden unless the flag says so, ad tasks hidden in check mode, a header per group. */
    @Test fun claimedAndAdTasksAreHiddenAndEachGroupGetsAHeader() {
        runBlocking { api.signIn(); api.getTaskReward("1"); api.getAds(); api.getTaskReward("2") } // group 1 all claimed
        val ids = {
            val page = runBlocking { TaskDataSource(TaskRemoteDataSource(UserManager.serviceManager)).load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            (page as PagingSource.LoadResult.Page).data.map { it.id }
        }
        // Both tasks of the first group are claimed and hidden, so that group's header goes too,
        // which leaves "-1", "3", "4".
        UserManager.saveTaskShowSet(false)
        assertEquals(listOf("-1", "3", "4"), ids())
        UserManager.saveTaskShowSet(true)
        assertEquals(listOf("-1", "1", "2", "-1", "3", "4"), ids())
        UserManager.isCheck = true
        // Check mode hides the ad task, id "2", even while claimed tasks are shown.
        assertEquals(listOf("-1", "1", "-1", "3", "4"), ids())
    }
}
