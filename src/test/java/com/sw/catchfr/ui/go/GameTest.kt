/*
 * Drives GameActivity end to end under Robolectric against TestServer. It uses the app's own game
 * socket in WsManager, plus OtherPlayer sockets that take and drop machines outside the app
 * whenever a second player is needed. The Choreographer stays paused, so countdowns and dialog
 * timers move only when until or passSeconds advance the main looper; rotate lifts the pause
 * briefly. Every screen from open or restore is kept in screens and torn down in close, together
 * with the extra players. Outgoing commands are checked through WsManager.lastMsg for the latest
 * one, or through sent() for every text frame from a chosen moment.
 */
package com.sw.catchfr.ui.go

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.ui.go.game.GameActivity
import com.sw.catchfr.ui.task.TaskActivity
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFrame
import java.util.Collections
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameTest {
    companion object {
        /**
         * OtherPlayer also calls TestServer.start() to get the base URL it puts before each path.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by a test, so that close can tear down whatever is still alive.
     */
    private val screens = ArrayList<ActivityController<GameActivity>>()
    /**
     * Extra players some tests add; close disconnects their sockets.
     */
    private var other: OtherPlayer? = null
    private var another: OtherPlayer? = null

    @Before fun login() {
        TestServer.login()
        ShadowChoreographer.setPaused(true) // frames and animations (the dialogs' countdowns) run only as time passes
    }

    @After fun close() {
        ShadowChoreographer.setPaused(false)
        // Screens that a test already destroyed itself are skipped.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        other?.close()
        another?.close()
        // Values the app posts to its singletons' LiveData must land before the looper is reset.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Opens the game screen the app's way ([start] fires the intent) and waits for the video and the room state. */
    private fun open(start: () -> Unit): GameActivity {
        // start only fires an intent. Robolectric records it, and nextStartedActivity takes it off
        // that queue so the activity can be built from it.
        start()
        val screen = Robolectric.buildActivity(GameActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screens.add(screen)
        until { screen.get().view(R.id.video_loading_view).visibility == View.GONE && screen.get().text(R.id.watch_user_count).isNotEmpty() }
        return screen.get()
    }

    private fun open(room: String) = open { GameActivity.start(app, room) }
    private fun GameActivity.view(id: Int): View = findViewById(id)
    private fun GameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null while no dialog carries the tag; tests poll this with until to see a dialog open or
     * close.
     */
    private fun GameActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun GameActivity.playing() = view(R.id.playing).visibility == View.VISIBLE

    /** A configuration change (a rotation) builds the screen anew; its first frame is drawn at once. */
    private fun rotate(screen: ActivityController<GameActivity>): GameActivity {
        ShadowChoreographer.setPaused(false)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // the frame still pending under the paused clock
        // recreate rebuilds the activity under the same controller, so screens still holds it and
        // get returns the new instance.
        screen.recreate()
        ShadowChoreographer.setPaused(true)
        return screen.get()
    }

    /** The screen built anew from its saved state, as when the process was ended in the background. */
    private fun restore(screen: ActivityController<GameActivity>): GameActivity {
        val state = Bundle()
        // Full teardown with the state saved in between. The new controller reuses the old intent,
        // so the room stays the same, and it is added to screens for close.
        screen.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(GameActivity::class.java, screen.intent).also { screens.add(it) }.setup(state).get()
    }

    /** The texts the app's game socket sends from now on. */
    private fun sent(): List<String> = Collections.synchronizedList(ArrayList<String>()).also { texts ->
        WsManager.webSocket.addListener(object : WebSocketAdapter() {
            override fun onFrameSent(w: WebSocket, frame: WebSocketFrame) { if (frame.isTextFrame) texts.add(frame.payloadText) }
        })
    }

    /** Waits for [cmd] to go out, then a little for any second one. */
    private fun sentOnce(texts: List<String>, cmd: String): Boolean {
        until { texts.any { it.contains("\"cmd\":\"$cmd\"") } }
        Thread.sleep(200)
        // True only for exactly one match after the 200 ms grace, so a duplicate send fails the
        // caller's assert.
        return texts.count { it.contains("\"cmd\":\"$cmd\"") } == 1
    }

    /**
     * Plays rounds in room 201 until both a catch and a miss have been seen. Each round checks
     * cost, countdown, moves and the result dialog.
     */
    @Test fun fullRoundsWithMovesDropResultAgainAndClose() {
        connectAppSocket()
        val game = open("201") // 20 coins, 10 diamonds, go number 2
        assertEquals(game.getString(R.string.start_play), game.text(R.id.waiting_title))
        assertEquals(game.getString(R.string.game_coin, "20"), game.text(R.id.waiting_info))
        game.view(R.id.game_btn).performClick()
        val outcomes = HashSet<Boolean>()
        // Starting balances the test expects after a fresh login; each round costs 20 coins and a
        // catch adds 10 diamonds.
        var coins = 300
        var diamonds = 100
        while (outcomes.size < 2) {
            assertTrue(coins > 60) // twelve rounds at most
            until { game.playing() && game.view(R.id.counter).visibility == View.VISIBLE }
            // Taken off as soon as play starts; the later wait on coin_text checks that the screen
            // catches up.
            coins -= 20
            assertEquals(View.GONE, game.view(R.id.waiting).visibility)
            passSeconds(1)
            // The counter reads like "27s"; one second in, it should still be between 20 and 30.
            val left = game.text(R.id.counter).removeSuffix("s").toInt()
            assertTrue(left in 20..30)
            passSeconds(2)
            // With passSeconds the counter must drop by exactly 2, for example from 27s to 25s.
            assertEquals("${left - 2}s", game.text(R.id.counter))
            until { game.text(R.id.coin_text) == "$coins" }
            // Pressing sends the move and releasing sends game.gameStop. lastMsg is read right
            // after each touch, so the send is expected to happen within the touch dispatch.
            touch(game.view(R.id.control_left), true)
            assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameLeft\""))
            touch(game.view(R.id.control_left), false)
            assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameStop\""))
            touch(game.view(R.id.control_top), true)
            assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameUp\""))
            touch(game.view(R.id.control_top), false)
            touch(game.view(R.id.control_go), true)
            assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameGo\"") && WsManager.lastMsg.contains("\"go\":2"))
            touch(game.view(R.id.control_right), true) // after the drop the claw takes no move
            touch(game.view(R.id.control_right), false)
            assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameGo\""))
            assertEquals(View.GONE, game.view(R.id.counter).visibility)
            until { game.dialog("catchResult") != null }
            val result = game.dialog("catchResult")!!
            assertTrue(!game.playing() && game.view(R.id.waiting).visibility == View.VISIBLE)
            // Either 10 or 9 may show, depending on whether a tick has passed since the dialog
            // opened.
            until { result.text(R.id.time_text).matches(Regex("\\((10|9)s\\)")) } // the countdown to the close
            val caught = result.text(R.id.dialog_title) == game.getString(R.string.catch_result_suc_title)
            if (caught) diamonds += 10
            assertEquals(if (caught) "+10" else game.getString(R.string.catch_result_fail_info), result.text(R.id.dialog_info))
            passSeconds(1) // the balance is fetched again a second after the result
            until { game.text(R.id.zuan_text) == "$diamonds" }
            outcomes.add(caught)
            // Recording starts before the click so that any app.cancel it sends is captured.
            val texts = sent()
            // btn1 leads into the next round with no further game_btn click, since the loop next
            // waits for play. btn2 on the final round is expected to send app.cancel exactly once.
            result.requireView().findViewById<View>(if (outcomes.size < 2) R.id.btn1 else R.id.btn2).performClick()
            until { game.dialog("catchResult") == null }
            if (outcomes.size == 2) assertTrue(texts.toString(), sentOnce(texts, "app.cancel"))
        }
        assertEquals(2, outcomes.size)
    }

    @Test fun timeRunsOutTheClawDropsAndTheResultClosesItself() {
        connectAppSocket()
        val game = open("101")
        game.view(R.id.game_btn).performClick()
        until { game.playing() }
        // The whole 30 s runs out with no drop pressed, so the app is expected to send game.gameGo
        // by itself.
        passSeconds(30)
        assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"game.gameGo\""))
        until { game.dialog("catchResult") != null }
        val turned = rotate(screens[0]) // the result outlives a rotation
        val texts = sent()
        // The result dialog's 10 s countdown runs out on the rebuilt screen, which must close the
        // dialog and send app.cancel once.
        passSeconds(10)
        until { turned.dialog("catchResult") == null }
        assertTrue(texts.toString(), sentOnce(texts, "app.cancel"))
    }

    @Test fun lowBalanceIsRefusedByTheServerThenByTheAppWhichOpensTheTaskPage() {
        OtherPlayer(UserManager.getUserToken()).apply { repeat(10) { take("302"); drop("302") } }.close() // 300 coins spent
        connectAppSocket()
        val game = open("302")
        game.view(R.id.game_btn).performClick() // the stored balance still says 300: the server refuses the payment
        until { ShadowToast.getTextOfLatestToast() == "Not enough coins" }
        assertTrue(!game.playing())
        // Refetching the user info brings the shown balance to 0. After that the app refuses by
        // itself, shows its own toast and opens TaskActivity.
        UserManager.refreshUserinfo()
        until { game.text(R.id.coin_text) == "0" }
        // Earlier intents are cleared so that the next one seen is the one this click fires.
        shadowOf(app).clearNextStartedActivities()
        game.view(R.id.game_btn).performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("余额不足,去做点任务吧～", ShadowToast.getTextOfLatestToast())
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun reserveCancelThenDeclineAndTakeTheTurnsThatCome() {
        // The other player holds machine 202, so this user can only reserve a place.
        other = OtherPlayer().apply { take("202") }
        connectAppSocket()
        val game = open("202")
        assertEquals(game.getString(R.string.subscribe_play), game.text(R.id.waiting_title))
        assertEquals(other!!.nickname, game.text(R.id.game_user_name))
        game.view(R.id.game_btn).performClick()
        until { game.text(R.id.waiting_title) == game.getString(R.string.un_subscribe) }
        // Position 1: this user is first in line.
        assertEquals(game.getString(R.string.my_queue_info, "1"), game.text(R.id.waiting_info))
        game.view(R.id.game_btn).performClick()
        until { game.text(R.id.waiting_title) == game.getString(R.string.subscribe_play) }
        game.view(R.id.game_btn).performClick()
        until { game.text(R.id.waiting_title) == game.getString(R.string.un_subscribe) }
        Thread.sleep(2100) // a turn that comes at once after queueing starts the game without asking
        other!!.drop("202")
        until { game.dialog("queuedialog") != null }
        game.dialog("queuedialog")!!.requireView().findViewById<View>(R.id.cancel).performClick() // the turn declined
        until { game.dialog("queuedialog") == null && game.text(R.id.waiting_title) == game.getString(R.string.start_play) }
        assertTrue(WsManager.lastMsg, WsManager.lastMsg.contains("\"cmd\":\"app.cancel\""))
        // The machine is taken again so that a second offer can come and be accepted this time.
        other!!.take("202")
        until { game.text(R.id.waiting_title) == game.getString(R.string.subscribe_play) }
        game.view(R.id.game_btn).performClick()
        until { game.text(R.id.waiting_title) == game.getString(R.string.un_subscribe) }
        Thread.sleep(2100)
        other!!.drop("202")
        until { game.dialog("queuedialog") != null }
        game.dialog("queuedialog")!!.requireView().findViewById<View>(R.id.to_play).performClick()
        until { game.playing() }
    }

    @Test fun theTurnInAnotherRoomReopensTheGameThere() {
        other = OtherPlayer().apply { take("301") }
        connectAppSocket()
        val first = open("301")
        first.view(R.id.game_btn).performClick()
        until { first.text(R.id.waiting_title) == first.getString(R.string.un_subscribe) }
        // The first screen is gone, but its reservation in 301 is expected to stay queued.
        screens[0].pause().stop().destroy()
        another = OtherPlayer().apply { take("102") }
        val second = open("102")
        second.view(R.id.game_btn).performClick() // queued here too, just before the turn there comes
        until { second.text(R.id.waiting_title) == second.getString(R.string.un_subscribe) }
        // Freeing 301 offers this user the turn there while the screen for room 102 is in front.
        other!!.drop("301")
        until { second.dialog("queuedialog") != null }
        val turned = restore(screens[1]) // the offer outlives the screen
        turned.dialog("queuedialog")!!.requireView().findViewById<View>(R.id.to_play).performClick()
        // Accepting finishes this screen and fires an intent for room 301, which the next open
        // builds with an empty start lambda.
        assertTrue(turned.isFinishing)
        val there = open { }
        assertEquals("301", there.intent.getStringExtra(GameActivity.getTypeKey()))
        until { there.playing() }
    }

    @Test fun catchHistoryAndAStartRefusedByTheServer() {
        other = OtherPlayer()
        var rounds = 0
        // The other player plays room 201 until it catches, failing after 15 rounds; its win
        // should then head the catch history.
        while (other!!.apply { take("201") }.drop("201") == 0) assertTrue(++rounds < 15) // 20 coins a round
        connectAppSocket()
        val game = open { GameActivity.startQueue(app, "201") } // not this user's turn: game.gameError
        until { ShadowToast.getTextOfLatestToast() == game.getString(R.string.game_init_error) }
        val rv = game.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.catch_rv)
        // Waits until the history list shows at least one row.
        until { rv.childCount > 0 }
        assertEquals(other!!.nickname, rv.getChildAt(0).findViewById<TextView>(R.id.item_name).text.toString())
    }
}

