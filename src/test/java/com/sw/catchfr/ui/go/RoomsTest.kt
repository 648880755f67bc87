/*
 * Checks the room list of one toy against the test server. The test covers the rooms and their
 * status, a refresh after another player takes a room, starting a game in a free room, and leaving
 * with the back button. open builds RoomActivity from the intent that RoomActivity.start queued,
 * so the screen reads its toy the same way it would in the app. An OtherPlayer, once created, is
 * kept in other so that the After method can close it even when an assertion fails partway
 * through.
 */
package com.sw.catchfr.ui.go

import com.sw.catchfr.pull
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.ui.go.game.GameActivity
import com.sw.catchfr.ui.go.room.RoomActivity
import com.sw.catchfr.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null in any test that never brings in a second player, so close has nothing to do
     * there.
     */
    private var other: OtherPlayer? = null

    @Before fun login() { TestServer.login() }

    @After fun close() {
        other?.close()
    }

    private fun open(toy: GoToys): RoomActivity {
        RoomActivity.start(app, toy)
        // nextStartedActivity takes the intent off the queue, and setup runs the activity through
        // create, start and resume.
        return Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Returns plain String text so it compares directly with the expected strings and resource
     * strings.
     */
    private fun RecyclerView.row(i: Int, id: Int) = getChildAt(i).findViewById<TextView>(id).text.toString()

    @Test fun roomsWithTheirStateRefreshOpenAGameAndBack() {
        UserManager.guideStep = -1
        val rooms = open(GoToys(id = "2", title = "Rabbit machine"))
        val list = rooms.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The toy "2" has two rooms on the server: 201 in row 0 and 202 in row 1.
        waitFor { list.childCount == 2 }
        assertEquals("房间号：201", list.row(0, R.id.item_roomid))
        assertEquals("Rabbit machine", list.row(0, R.id.item_title))
        assertEquals(rooms.getString(R.string.status_free), list.row(0, R.id.item_status))
        // The second player takes room 201 before the pull, so only the refreshed list can show
        // the change.
        other = OtherPlayer().apply { take("201") }
        pull(rooms.findViewById(R.id.mSwipeRefreshLayout))
        // After the refresh, row 0 (room 201) must switch to the hot status, while row 1 (room
        // 202) stays free.
        waitFor { list.childCount == 2 && list.row(0, R.id.item_status) == rooms.getString(R.string.status_hot) }
        assertEquals(rooms.getString(R.string.status_free), list.row(1, R.id.item_status))
        list.getChildAt(1).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val game = shadowOf(app).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        // The game screen receives the chosen room's number, here 202 from row 1, under
        // GameActivity.getTypeKey().
        assertEquals("202", game.getStringExtra(GameActivity.getTypeKey()))
        rooms.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(rooms.isFinishing)
    }
}
