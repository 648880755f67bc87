/*
 * Tests WsManager's game socket against the local test server and against two servers built here:
 * one never answers pings, the other never completes a handshake. A listener records each frame's
 * type, text and thread, and frames of type 2 count as socket openings. Real sleeps let the
 * socket's own threads act, and idleFor advances the main looper's clock for WsManager's timed
 * work. TestServer.login closes the session an earlier test left.
 */
package com.sw.catchfr.ads

import android.os.Looper
import com.sw.catchfr.TestServer
import com.sw.catchfr.entity.WebSocketInfo
import com.sw.catchfr.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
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
            // Records whether each frame arrived on the main thread, for the check below.
            frames.add(Triple(type, info, Looper.myLooper() == Looper.getMainLooper()))
        }
    }

    /**
     * JUnit makes a new instance per test, so each listener is removed to stop it collecting later
     * tests' frames.
     */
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
        // The address came from the server: it uses the loopback host and ends with the user's
        // token as its query.
        assertTrue(WsManager.wsInfo.wsUrl.startsWith("ws://127.0.0.1:") && WsManager.wsInfo.wsUrl.endsWith("?token=" + user.token))
        assertEquals(WsManager.wsInfo.wsUrl, WsManager.webSocket.uri.toString())
        // lastMsg must hold the app.login pack carrying the user's nickname.
        assertTrue(WsManager.lastMsg.contains("\"app.login\"") && WsManager.lastMsg.contains(user.nickname))

        WsManager.send(WsManager.getWsPack("app.goto", "M101", "101"))
        waitFor { frames.any { it.first == 0 && it.second!!.contains("machine.user") } }
        // Every recorded frame, of any type, must have arrived on the main thread.
        assertTrue(frames.all { it.third })
    }

    @Test
    fun reconnectsAfterADrop() {
        TestServer.login()
        WsManager.registerWSDataListener(listener)
        WsManager.refreshWsInfo()
        waitFor { opened() == 1 }
        val dropped = WsManager.webSocket
        // Drops the connection from the client side.
        dropped.disconnect()
        waitFor {
            // Each try also moves the main looper's clock on by 200 ms, so a reconnect scheduled
            // with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            opened() == 2
        }
        assertNotSame(dropped, WsManager.webSocket)
        // checkStatus(false) must be true once the new socket is open.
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
        // Advances looper time by 10 s at once, so the delayed check runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(socket === WsManager.webSocket && socket.isOpen)
        // Still one opening, so the answered heartbeat caused no reconnect.
        assertEquals(1, opened())
    }

    /** A game server that takes sockets but stops answering pings. */
    private class MuteServer : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
        val sockets = AtomicInteger()
        val started = CountDownLatch(1)
        /**
         * Left empty, so no pong goes back; the library's default answers each ping with a pong.
         */
        override fun onWebsocketPing(conn: org.java_websocket.WebSocket, f: Framedata) {}
        override fun onOpen(conn: org.java_websocket.WebSocket, handshake: ClientHandshake) { sockets.incrementAndGet() }
        override fun onClose(conn: org.java_websocket.WebSocket, code: Int, reason: String, remote: Boolean) {}
        override fun onMessage(conn: org.java_websocket.WebSocket, message: String) {}
        override fun onError(conn: org.java_websocket.WebSocket?, ex: Exception) {}
        override fun onStart() = started.countDown()
    }

    @Test
    fun anUnansweredHeartbeatReplacesTheSessionWithOneNewSocket() {
        TestServer.login()
        // Waits for onStart, so the port is bound before it is read.
        val mute = MuteServer().apply { start(); started.await() }
        try {
            // Points WsManager straight at the mute server, skipping the address fetch.
            WsManager.wsInfo = WebSocketInfo("ws://127.0.0.1:${mute.port}/")
            WsManager.createWebSocket()
            WsManager.connectWs()
            waitFor { mute.sockets.get() == 1 }
            Thread.sleep(10500) // pings every 3 s, no pong for over 10 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the heartbeat's checks drop the socket
            Thread.sleep(500) // its close completes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the reconnect runs
            waitFor { mute.sockets.get() >= 2 }
            Thread.sleep(500)
            // Exactly two sockets: the drop was followed by one reconnect, not several.
            assertEquals(2, mute.sockets.get())
        } finally {
            // Closes the session even on failure, so it does not reach the next test.
            WsManager.close()
            mute.stop()
        }
    }

    @Test
    fun sendsWhileASocketIsConnectingLeaveThatSocket() {
        TestServer.login()
        // With a backlog of 5, the system accepts the TCP connection, but nothing ever reads from
        // it.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { silent -> // takes the connection, never the handshake
            WsManager.wsInfo = WebSocketInfo("ws://127.0.0.1:${silent.localPort}/")
            WsManager.createWebSocket()
            WsManager.connectWs()
            val connecting = WsManager.webSocket
            // Three sends while the handshake hangs.
            repeat(3) { WsManager.send(WsManager.getWsPack("app.goto", "M101", "101")) }
            repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // a fresh fetch would land by now
            // Still the same socket, so no send replaced it with a new one.
            assertSame(connecting, WsManager.webSocket)
        }
        // Closes the hung session, so the next test starts without it.
        WsManager.close()
    }
}
