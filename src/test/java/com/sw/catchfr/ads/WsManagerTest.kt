package com.sw.catchfr.ads

import android.os.Looper
import com.sw.catchfr.TestServer
import com.sw.catchfr.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/** The game socket session: connect to the server's address, log in, reconnect, hand frames to listeners. */
@RunWith(RobolectricTestRunner::class)
class WsManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    /** (type, frame, delivered on the main thread) */
    private val frames = Collections.synchronizedList(mutableListOf<Triple<Int, String?, Boolean>>())
    private val listener = object : WsManager.WebSocketDataListener {
        override fun onWebSocketData(type: Int, info: String?) {
            frames.add(Triple(type, info, Looper.myLooper() == Looper.getMainLooper()))
        }
    }

    @After
    fun unregister() = WsManager.unregisterWSDataListener(listener)

    private fun opened() = frames.count { it.first == 2 }

    @Test
    fun connectsToTheServersAddressLogsInAndDeliversFramesOnTheMainThread() {
        val user = TestServer.login()
        WsManager.registerWSDataListener(listener)
        // What checkStatus starts when the main screen finds no open session.
        WsManager.refreshWsInfo()
        waitFor { opened() > 0 }
        assertTrue(WsManager.wsInfo.wsUrl.startsWith("ws://127.0.0.1:") && WsManager.wsInfo.wsUrl.endsWith("?token=" + user.token))
        assertEquals(WsManager.wsInfo.wsUrl, WsManager.webSocket.uri.toString())
        assertTrue(WsManager.lastMsg.contains("\"app.login\"") && WsManager.lastMsg.contains(user.nickname))

        WsManager.send(WsManager.getWsPack("app.goto", "M101", "101"))
        waitFor { frames.any { it.first == 0 && it.second!!.contains("machine.user") } }
        assertTrue(frames.all { it.third })
    }

    @Test
    fun reconnectsAfterADrop() {
        TestServer.login()
        WsManager.registerWSDataListener(listener)
        WsManager.refreshWsInfo()
        waitFor { opened() == 1 }
        val dropped = WsManager.webSocket
        dropped.disconnect()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            opened() == 2
        }
        assertNotSame(dropped, WsManager.webSocket)
        assertTrue(WsManager.webSocket.isOpen && WsManager.checkStatus(false))
        assertTrue(WsManager.lastMsg.contains("\"app.login\""))
    }

    @Test
    fun heartbeatKeepsAnAnsweredSessionOpen() {
        TestServer.login()
        WsManager.registerWSDataListener(listener)
        WsManager.refreshWsInfo()
        waitFor { opened() == 1 }
        val socket = WsManager.webSocket
        // A ping goes out every 3 s; its check runs 10 s later and finds the server's pong.
        Thread.sleep(3500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(socket === WsManager.webSocket && socket.isOpen)
        assertEquals(1, opened())
    }
}
