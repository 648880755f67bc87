package com.sw.catchfr.ui.go

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.WsManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * Connects the app's game socket as the signed-in user, the way the main screen does on resume
 * (WsManager.checkStatus). WsManager outlives a test, so a socket of an earlier user is closed first.
 */
fun connectAppSocket() {
    val old = try { WsManager.webSocket } catch (e: UninitializedPropertyAccessException) { null }
    if (old != null && old.isOpen) {
        val closed = CountDownLatch(1)
        old.addListener(object : WebSocketAdapter() {
            override fun onDisconnected(w: WebSocket, s: WebSocketFrame?, c: WebSocketFrame?, byServer: Boolean) = closed.countDown()
        })
        old.disconnect()
        closed.await(5, TimeUnit.SECONDS)
    }
    var connected = false
    val listener = object : WsManager.WebSocketDataListener {
        override fun onWebSocketData(type: Int, info: String?) { if (type == 2) connected = true }
    }
    WsManager.registerWSDataListener(listener)
    WsManager.checkStatus(false)
    until { connected }
    WsManager.unregisterWSDataListener(listener)
}

/** Like waitFor, but lets app time pass a frame at a time (for a paused Choreographer). */
fun until(timeoutMs: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Lets [seconds] of app time pass a second at a time (timers, countdowns), keeping the socket's heartbeat happy. */
fun passSeconds(seconds: Int) = repeat(seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    Thread.sleep(30)
}

/** A finger on [view]: down, or up when [down] is false. */
fun touch(view: View, down: Boolean) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, if (down) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** Another player on the stand-in server (or the user of [session]) with a socket of its own, not through the app. */
class OtherPlayer(session: String? = null) {
    private val http = OkHttpClient()
    private val inbox = LinkedBlockingQueue<JsonObject>()
    private var token = session ?: ""
    val nickname: String
    private val ws: WebSocket

    init {
        val user = if (session != null) call("api/user/info") else call("api/login/wx", FormBody.Builder().add("code", "other-" + System.nanoTime()).build())
        token = user["token"].asString
        nickname = user["nickname"].asString
        ws = WebSocketFactory().createSocket(call("api/app/ws")["wsUrl"].asString, 5000).addListener(object : WebSocketAdapter() {
            override fun onTextMessage(w: WebSocket, text: String) { inbox.add(JsonParser.parseString(text).asJsonObject) }
        }).connect()
    }

    private fun call(path: String, form: FormBody? = null): JsonObject {
        val request = Request.Builder().url(TestServer.start() + path).header("token", token)
        val body = http.newCall((if (form != null) request.post(form) else request).build()).execute().body()!!.string()
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data") ?: JsonObject()
    }

    private fun send(cmd: String, room: String) = ws.sendText("""{"cmd":"$cmd","data":{"room":"$room"}}""")

    private fun await(cmd: String): JsonObject {
        while (true) {
            val pack = inbox.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $cmd")
            if (pack["cmd"].asString == cmd) return pack.getAsJsonObject("data")
        }
    }

    /** Enters [room], queues, starts and pays: the machine is this player's until [drop]. */
    fun take(room: String) {
        send("app.goto", room)
        send("app.queue", room)
        await("machine.wait")
        send("game.gameInit", room)
        val tradeNo = await("game.gameStart")["tradeNo"].asString
        call("api/room/pay", FormBody.Builder().add("roomId", room).add("code", "M$room").add("tradeNo", tradeNo).build())
    }

    /** Drops the claw; returns the prize (1 = caught). */
    fun drop(room: String): Int {
        send("game.gameGo", room)
        return await("game.gamePrize")["prize"].asInt
    }

    fun close() = ws.disconnect()
}

/** Taps the new-user guide's highlight over [target] (the guide is the last view of the window). */
fun tapGuide(target: View) {
    shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) // a frame lays the guide out
    val decor = target.rootView as android.view.ViewGroup
    val mask = decor.getChildAt(decor.childCount - 1)
    if (!mask.javaClass.name.contains("Guide")) throw AssertionError("no guide shown")
    val at = IntArray(2)
    target.getLocationInWindow(at)
    val t = SystemClock.uptimeMillis()
    val x = at[0] + target.width / 2f
    val y = at[1] + target.height / 2f
    mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
}
