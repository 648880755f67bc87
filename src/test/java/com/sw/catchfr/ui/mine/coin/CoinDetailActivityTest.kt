/*
 * Robolectric tests for the coin and diamond ledger screen, run against a test server that is
 * started once per class and logged into before each test. The ledger helper launches the screen
 * through its start method, builds the activity from the intent that start recorded, then scrolls
 * row by row so each row's view exists before its title and amount are read. The first test
 * creates entries through the API and a second player's game, then checks both ledgers; the second
 * uses an unknown session token and expects the empty view with no rows.
 */
package com.sw.catchfr.ui.mine.coin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.go.OtherPlayer
import com.sw.catchfr.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoinDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    /** The [count] rows of the ledger [type], read as the list lays them out. */
    private fun ledger(type: Int, count: Int): Pair<String, List<String>> {
        CoinDetailActivity.start(app, type)
        // start only records an intent on the application; building the activity from
        // nextStartedActivity is what actually runs the screen with whatever start put in that
        // intent.
        val screen = Robolectric.buildActivity(CoinDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_coin)
        val lines = mutableListOf<String>()
        waitFor(15000) { rows.adapter!!.itemCount == count } // the second page may come a moment later
        // RecyclerView binds only rows near the visible window, so each position is scrolled to
        // and the looper advanced before its holder is looked up; without this, rows past the
        // first screen would come back null.
        while (lines.size < count) {
            rows.scrollToPosition(lines.size)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the next frame lays the list out
            waitFor { rows.findViewHolderForAdapterPosition(lines.size) != null }
            val row = rows.findViewHolderForAdapterPosition(lines.size)!!.itemView
            // Each line is the title, a space, then the amount, for example "Video reward +30",
            // the form the assertions compare against.
            lines += row.findViewById<TextView>(R.id.item_title).text.toString() + " " + row.findViewById<TextView>(R.id.item_amount).text
        }
        return screen.findViewById<TextView>(R.id.tvTitle).text.toString() to lines
    }

    @Test fun theCoinAndDiamondLedgersShowWhatWasWonAndSpentPageByPage() {
        val api = UserManager.serviceManager.getApiService()
        // One exchange of goods "12" and ten ad fetches are the actions whose entries the ledgers
        // must list: ten rewards of +30 and one exchange of -90.
        runBlocking { api.exchangeGoods("12"); repeat(10) { api.getAds() } }
        val player = OtherPlayer(UserManager.getUserToken())
        player.take("101")
        // A result of 1 from drop means a catch, which adds a diamond entry, so the expected
        // diamond count is 2 when caught and 1 otherwise.
        val caught = player.drop("101") == 1
        player.close()

        val (coinTitle, coins) = ledger(0, 11)
        assertEquals(app.getString(R.string.coin_detail_title), coinTitle)
        // The game, played last, is expected at the top, above the ten rewards.
        assertEquals(listOf("Game in room 101 -10") + List(10) { "Video reward +30" }, coins)
        val (diamondTitle, diamonds) = ledger(1, if (caught) 2 else 1)
        assertEquals(app.getString(R.string.diamond_detail_title), diamondTitle)
        assertEquals((if (caught) listOf("Caught in room 101 +5") else listOf()) + "Exchange Rabbit -90", diamonds)
    }

    @Test fun aLedgerThatFailsToLoadShowsTheEmptyView() {
        UserManager.saveToken("no-such-session")
        CoinDetailActivity.start(app, 0)
        val screen = Robolectric.buildActivity(CoinDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // lceView turning visible signals that loading ended; the adapter must then hold no rows.
        waitFor { screen.lceView.visibility == View.VISIBLE }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_coin).adapter!!.itemCount)
    }
}
