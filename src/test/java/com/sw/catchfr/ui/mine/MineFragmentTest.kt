/*
 * Walks through the mine tab for a logged-in user. It checks the balances and labels from the
 * server, and the invite notice that switches after a few seconds. Each card and each of the six
 * list rows must open its activity with the expected TYPE extra. It also checks that signing in
 * raises the coins and that the tasks card moves the pager. Started intents are read from
 * Robolectric's queue, which is drained first so each intent matches the tap that caused it.
 */
package com.sw.catchfr.ui.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.main.openMainWithoutGuide
import com.sw.catchfr.ui.mine.address.AddressActivity
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity
import com.sw.catchfr.ui.mine.fcode.FCodeActivity
import com.sw.catchfr.ui.mine.game.GameHistoryActivity
import com.sw.catchfr.ui.mine.invite.InviteActivity
import com.sw.catchfr.ui.mine.order.OrderDetailActivity
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import com.sw.catchfr.ui.mine.setting.SettingActivity
import com.sw.catchfr.ui.web.WebActivity
import com.sw.catchfr.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: UserInfo

    /**
     * Keeps the new user so its nickname and id can be compared with the header.
     */
    @Before fun login() { user = TestServer.login() }

    /**
     * Waits for a start because a row may open its screen asynchronously, then takes that intent
     * off the queue.
     */
    private fun started(): String {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test fun mineTabShowsTheUserCentreAndOpensEachScreen() {
        val main = openMainWithoutGuide(app).get()
        main.findViewById<View>(R.id.nav_profile).performClick()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.currentItem)
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // Uses a longer wait because the balance is the first server data to appear; a new user
        // starts with 300 coins.
        waitFor(15000) { text(R.id.coin_text) == "300" }
        assertEquals(user.nickname, text(R.id.tvName))
        assertEquals(user.id, text(R.id.tvId))
        assertEquals("100", text(R.id.diamond_text))
        assertEquals(listOf("Coins", "Diamonds", "Invite", "Tasks", "My prizes", "签到"),
            listOf(R.id.coin_title, R.id.diamond_title, R.id.invite_title, R.id.task_title, R.id.prize_title, R.id.sign_text).map(::text))
        val notice = main.findViewById<TextSwitcher>(R.id.invite_info)
        assertEquals("Invite friends", (notice.currentView as TextView).text)
        // Three seconds of looper time lets the switcher move to its next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Earn diamonds", (notice.currentView as TextView).text)
        // Drains the intents started so far, so the card checks below read only their own.
        while (shadowOf(app).nextStartedActivity != null) Unit

        val cards = listOf(Triple(R.id.tab_coin, CoinDetailActivity::class, 0), Triple(R.id.tab_diamond, CoinDetailActivity::class, 1),
            Triple(R.id.tab_prize, MyPrizeActivity::class, -1), Triple(R.id.tab_invite, InviteActivity::class, -1))
        for ((id, screen, type) in cards) {
            main.findViewById<View>(id).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(screen.java.name, intent.component!!.className)
            // -1 means the extra is absent; the coin and diamond cards open the same activity and
            // differ only by TYPE 0 and 1.
            assertEquals(type, intent.getIntExtra("TYPE", -1))
        }

        val rows = main.findViewById<RecyclerView>(R.id.mine_rv)
        waitFor { rows.adapter!!.itemCount == 6 }
        val screens = listOf(GameHistoryActivity::class, OrderDetailActivity::class, AddressActivity::class,
            WebActivity::class, FCodeActivity::class, SettingActivity::class).map { it.java.name }
        assertEquals(screens, (0..5).map { row ->
            rows.scrollToPosition(row)
            waitFor { rows.findViewHolderForAdapterPosition(row) != null }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            started()
        })

        main.findViewById<View>(R.id.sign_layout).performClick()
        // Signing in adds 20 coins, taking 300 to 320, and changes the label text.
        waitFor { text(R.id.sign_text) == "已签到" && text(R.id.coin_text) == "320" }

        main.findViewById<View>(R.id.tab_task).performClick()
        waitFor { pager.currentItem == 3 }
    }
}
