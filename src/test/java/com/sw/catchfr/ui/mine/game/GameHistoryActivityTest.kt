/*
 * Robolectric tests for the game history screen. The first loads an empty history, plays one game
 * as a second player and pulls to refresh, expecting a single row and the empty view hidden. The
 * second binds a row holder directly to check which status values are coloured green.
 */
package com.sw.catchfr.ui.mine.game

import com.sw.catchfr.pull
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.GameHistory
import com.sw.catchfr.ui.go.OtherPlayer
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.waitFor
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
class GameHistoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    @Test fun aGamePlayedAppearsAfterPullToRefresh() {
        GameHistoryActivity.start(app)
        val screen = Robolectric.buildActivity(GameHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The history starts empty, so the screen first settles on the empty view.
        waitFor(15000) { screen.lceView.visibility == View.VISIBLE }

        val player = OtherPlayer(UserManager.getUserToken())
        player.take("101")
        // A result of 1 from drop means the prize was caught; the expected status text follows
        // from it.
        val caught = player.drop("101") == 1
        player.close()
        // The refresh gesture is what reloads the list after the game.
        pull(screen.findViewById(R.id.mSwipeRefreshLayout))
        val rows = screen.findViewById<RecyclerView>(R.id.rv_history)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(View.GONE, screen.lceView.visibility)
        assertEquals("Bear machine", row.findViewById<TextView>(R.id.item_title).text)
        assertEquals(if (caught) "Caught" else "Missed", row.findViewById<TextView>(R.id.item_status).text)
    }

    @Test fun onlyStatus10And12AreShownGreen() {
        val view = LayoutInflater.from(app).inflate(R.layout.item_game_history, FrameLayout(app), false)
        val holder = GameHistoryPagedViewHolder(view)
        val colours = listOf(10, 11, 12, 0).map {
            // Only status varies; title, status name and time are fixed filler.
            holder.binds(GameHistory(title = "t", statusName = "s", created_at = 1, status = it))
            view.findViewById<TextView>(R.id.item_status).currentTextColor
        }
        val green = getIntColor(R.color.text_status_green)
        val red = getIntColor(R.color.text_status_red)
        // 10 and 12 map to green, while 11 and 0 map to red, so a nearby value such as 11 is not
        // green.
        assertEquals(listOf(green, red, green, red), colours)
    }
}
