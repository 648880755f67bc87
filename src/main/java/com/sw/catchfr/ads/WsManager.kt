/*
 * Keeps one app-wide WebSocket session open. It fetches connection info from the API service,
 * builds and connects the socket, logs in once the socket opens, and forwards text messages that
 * carry a non-empty "cmd" to a LiveData and to weakly held listeners on the main thread. The
 * status field gates sending: send goes through checkStatus, which fetches fresh info and connects
 * again unless a connect is already in flight. Failed or dropped connections post a reconnect one
 * second later. Each ping sent schedules a check ten seconds later that drops and reopens the
 * socket if no pong came in that window. initManager must run before refreshWsInfo.
 */
package com.sw.catchfr.ads

import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.ExtData
import com.sw.catchfr.entity.WebSocketInfo
import com.sw.catchfr.entity.WsPack
import com.sw.catchfr.utils.JsonUtils
import com.sw.catchfr.utils.UrlUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketOpcode
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object WsManager {

    /**
     * Delay in milliseconds before each posted reconnect attempt.
     */
    private const val minInterval = 1000L
    private const val maxInterval = 60000L

    /**
     * Listeners are held weakly so this singleton does not keep them alive; cleared entries are
     * pruned during dispatch and unregister, which, like register, take turns on the list.
     */
    private val listeners = ArrayList<WeakReference<WebSocketDataListener>>()

    /**
     * Stays 0 until the first pong, so a heartbeat check that runs before any pong always sees a
     * gap over 10 s.
     */
    private var lastPongTime: Long = 0
    lateinit var webSocket: WebSocket

    lateinit var serviceManager: ServiceManager

    lateinit var wsInfo: WebSocketInfo

    /**
     * Null before the first connect attempt; checkStatus treats null like a failure.
     */
    private var status: WsStatus? = null

    /**
     * Set by disconnectSocket and cleared by reconnect; onDisconnected skips its own reconnect
     * while it is true.
     */
    private var shouldStopNow: Boolean = false

    private var reconnectCount = 0

    /**
     * Holds the last JSON handed to sendText; empty until a send reaches an open socket.
     */
    var lastMsg: String = ""
    private val mainHandler = Handler(MainApplication.getApp().mainLooper)
    /**
     * A Handler built without a looper binds to the thread that first initializes this object;
     * reconnectTask and heartBeatTask run on that thread.
     */
    private val handler = Handler()

    /**
     * postValue lets the socket's own thread update this LiveData.
     */
    private val _wsState = MutableLiveData<String>()
    val wsState: LiveData<String>
        get() = _wsState

    interface WebSocketDataListener {
        /**
         * Among the calls shown, type 0 carries a received message and type 2 an empty string
         * after a successful open.
         */
        fun onWebSocketData(type: Int, info: String?)
    }

    enum class WsStatus {
        CONNECT_SUCCESS, CONNECT_FAIL, CONNECTING
    }

    /**
     * Holds the listener strongly only until the main thread runs the callback.
     */
    private class DispatchMessageTask(
        val listener: WebSocketDataListener, val type: Int, val info: String?
    ) : Runnable {

        override fun run() {
            listener.onWebSocketData(type, info)
        }
    }

    class WsListener : WebSocketAdapter() {

        override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
            super.onConnected(websocket, headers)
            Timber.d("连接成功")
            // Status must be CONNECT_SUCCESS before sendLoginMsg, because send checks it; set
            // later, the login would be dropped and a refetch started.
            status = WsStatus.CONNECT_SUCCESS
            sendLoginMsg()
            resetReconnectCount()
            onWSDataChanged(2, "")
        }

        override fun onDisconnected(
            websocket: WebSocket, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean
        ) {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
            status = WsStatus.CONNECT_FAIL
            // A close started by disconnectSocket drops this listener first, so it does not
            // reconnect here; the heartbeat reconnects on its own.
            if (!shouldStopNow) {
                reconnect()
            }
        }


        override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
            super.onConnectError(websocket, exception)
            // Setting CONNECT_FAIL first lets reconnect pass its CONNECTING guard, so each failed
            // attempt schedules the next one a second later.
            status = WsStatus.CONNECT_FAIL
            reconnect()
        }

        override fun onFrameSent(websocket: WebSocket, frame: WebSocketFrame) {
            super.onFrameSent(websocket, frame)
            if (frame.opcode == WebSocketOpcode.PING) {
                // Checks 10 s later whether lastPongTime was refreshed by onPongFrame in the meantime.
                handler.postDelayed(heartBeatTask, 10000)
            }
        }

        override fun onTextMessage(websocket: WebSocket, text: String) {
            super.onTextMessage(websocket, text)
            Timber.d("收到消息=$text")
            try {
                // Text that is not a JSON object, or that lacks cmd, throws here and the empty
                // catch drops the message.
                val json = JsonParser().parse(text)
                val cmd = json.asJsonObject["cmd"]
                if (!TextUtils.isEmpty(cmd.asString)) {
                    _wsState.postValue(text)
                    onWSDataChanged(0, text)
                }
            } catch (e: Exception) {
            }

        }

        override fun onSendingFrame(websocket: WebSocket, frame: WebSocketFrame) {

            super.onSendingFrame(websocket, frame)

        }

        override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {
            super.onPongFrame(websocket, frame)
            lastPongTime = System.currentTimeMillis()
        }
    }

    /**
     * 发送一个消息
     */
    fun sendLoginMsg() {
        // Because this goes through send, the login leaves only when checkStatus passes.
        val pack = WsPack()
        pack.cmd = "app.login"
        pack.data.addProperty("nickname", UserManager.getUserInfo().nickname)
        pack.data.addProperty("avatar", UserManager.getUserInfo().avatar)
        pack.data.addProperty("country", UrlUtils.getCountry())
        pack.data.addProperty("language", UrlUtils.getLanguage())
        pack.data.addProperty("platform", "android")
        send(pack)
    }

    /**
     * 刷新wsInfo
     */
    fun refreshWsInfo() {
        // The fetch runs on IO and the socket swap on Main, then connectWs runs back on IO. Any
        // failure is swallowed, which leaves the previous wsInfo and socket in place.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = serviceManager.getApiService().getWsInfo()
                withContext(Dispatchers.Main) {
                    wsInfo = result.data
                    createWebSocket()
                }
                connectWs()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 创建一个 webSocket 连接
     * Note:
     * 1. 在 [wsInfo] != null 前提下才允许调用
     */
    fun createWebSocket() {
        if (wsInfo != null) {
            // The socket replaced (another user's, or one still connecting) closes without a word.
            if (::webSocket.isInitialized) webSocket.clearListeners().disconnect()
            // Uses a 5000 ms connect timeout, a frame queue of 5 and a ping every 3000 ms; each
            // ping sent schedules a heartbeat check in onFrameSent.
            webSocket = WebSocketFactory().createSocket(wsInfo.wsUrl, 5000).setFrameQueueSize(5)
                .setMissingCloseFrameAllowed(true)
                .addListener(WsListener())
                .setPingInterval(3000)
        }
    }

    /**
     * 重连 & 已经在重连时 不允许重复 connect
     */
    fun reconnect() {
        shouldStopNow = false
        // webSocket must already be set here, since reading a lateinit property before assignment
        // throws.
        if (!webSocket.isOpen() && status != WsStatus.CONNECTING) {
            reconnectCount++
            status = WsStatus.CONNECTING
            handler.postDelayed(reconnectTask, minInterval)
        }
    }

    /**
     * ws建立连接的runnable
     */

    private val reconnectTask = Runnable {
        try {
            // Builds a fresh instance on every attempt. An exception, such as wsInfo not yet
            // fetched, is swallowed and status stays CONNECTING, so reconnect posts nothing more
            // until status changes.
            webSocket = WebSocketFactory().createSocket(wsInfo.wsUrl, 5000).setFrameQueueSize(5)
                .setMissingCloseFrameAllowed(true)
                .addListener(WsListener())
                .setPingInterval(3000)
                .connectAsynchronously()

        } catch (e: Exception) {
        }
    }

    /**
     * ws心跳的runnable
     */
    private val heartBeatTask = Runnable {
        // Example: a ping at t=0 checks at t=10 s. A pong at 0.2 s gives a gap of 9.8 s and
        // nothing happens. A last pong at -1 s gives 11 s, so the socket is dropped and a
        // reconnect posted.
        if (System.currentTimeMillis() - lastPongTime > 10000) {
            disconnectSocket()
            reconnect()
        }
    }

    @Synchronized
    fun registerWSDataListener(listener: WebSocketDataListener) {
        // No duplicate check is made, so registering the same listener twice delivers each message
        // to it twice.
        listeners.add(WeakReference(listener))
    }

    @Synchronized
    fun unregisterWSDataListener(listener: WebSocketDataListener) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            // Prunes and matches in one pass and stops at the first match, so a second entry for
            // the same listener stays.
            val wsDataListener = iterator.next() ?: break
            if (wsDataListener.get() == null) {
                iterator.remove()
            }
            if (wsDataListener.get() === listener) {
                iterator.remove()
                break
            }
        }
    }

    fun initManager(instance: ServiceManager) {
        serviceManager = instance
    }

    /**
     * 连接给定地址的websocket
     */
    fun connectWs() {
        // Set first: the socket may report its open before connectAsynchronously returns.
        status = WsStatus.CONNECTING
        // Relies on createWebSocket having already set webSocket.
        webSocket.connectAsynchronously()
    }

    /**
     * 停止连接
     */
    private fun disconnectSocket() {
        shouldStopNow = true
        // Listeners are cleared before disconnect, so no WsListener callback fires and status
        // keeps its old value.
        webSocket.clearListeners().disconnect()
    }

    /**
     * A logout ends the session: the socket closes, and no heartbeat check or reconnect opens it
     * again.
     */
    fun close() {
        handler.removeCallbacks(heartBeatTask)
        // This also removes any pending reconnectTask.
        resetReconnectCount()
        if (::webSocket.isInitialized) webSocket.clearListeners().disconnect()
        // CONNECT_FAIL rather than CONNECTING means a later checkStatus, for example from send,
        // fetches info and connects again.
        status = WsStatus.CONNECT_FAIL
    }

    /**
     * 连接成功时重置重连次数并取消待执行的重连
     */
    private fun resetReconnectCount() {
        reconnectCount = 0
        handler.removeCallbacks(reconnectTask)
    }

    fun checkStatus(needShowToast: Boolean): Boolean {
        // Anything other than a fetched wsInfo plus a successful open starts a fresh fetch and
        // reconnect, unless a socket is still connecting.
        if (::wsInfo.isInitialized && status != null && status == WsStatus.CONNECT_SUCCESS) {
            return true
        } else {
            if (needShowToast) Toast.makeText(
                MainApplication.getApp(), R.string.websocket_error, Toast.LENGTH_SHORT
            ).show()
        }
        // Reached only on the failure path, because success returned above.
        if (status != WsStatus.CONNECTING) refreshWsInfo()
        return false
    }

    fun send(wsPack: WsPack) {
        if (!checkStatus(true)) {
            return
        }
        val msg = JsonUtils.toJson(wsPack)
        Timber.d("发送消息=$msg")
        // If the socket closed after the check, the pack is dropped and not queued, and only a
        // reconnect is posted.
        if (webSocket.isOpen()) {
            webSocket.sendText(msg)
            lastMsg = msg
        } else {
            reconnect()
        }
    }

    fun getWsPack(cmd: String, code: String, room: String): WsPack {
        // The empty pack never reaches sendText, because send's checkStatus fails while wsInfo is
        // unset.
        if (!::wsInfo.isInitialized) return WsPack("", JsonObject(), ExtData("", "", ""))
        val wsPack = WsPack()
        wsPack.cmd = cmd
        wsPack.data.addProperty("code", code)
        wsPack.data.addProperty("room", room)
        return wsPack
    }

    fun getWsGoPack(cmd: String, code: String, room: String, go: Int): WsPack {
        if (!::wsInfo.isInitialized) return WsPack("", JsonObject(), ExtData("", "", ""))
        val wsPack = WsPack()
        wsPack.cmd = cmd
        wsPack.data.addProperty("code", code)
        wsPack.data.addProperty("room", room)
        wsPack.data.addProperty("go", go)
        return wsPack
    }

    @Synchronized
    fun onWSDataChanged(type: Int, info: String?) {
        // Each live listener gets its own posted task, so callbacks run on the main thread in
        // registration order.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() ?: break
            val dataListener = listener.get()
            if (dataListener == null) {
                iterator.remove()
                continue
            }
            mainHandler.post(DispatchMessageTask(dataListener, type, info))
        }
    }

}
