/*
 * Runs one room of a remote-controlled catch game. It loads the room through the repository, sends
 * the player's commands over the shared WsManager socket, and turns incoming socket messages into
 * LiveData for the screen. Almost everything reads the room held in roomLiveData, so getGameData
 * must have delivered it before sockets, buttons or messages have any effect. A round runs as
 * queue, then machine.wait, then game.gameInit, then game.gameStart, then payGame and gameStart,
 * then game.gamePrize. The timestamps queueTime and prizeTime let a quick machine.wait skip the
 * queue dialog. On type-2 machines, twoCatchStep records how far the player got, so
 * handleTwoCatchCmdStep can send the remaining moves 300 ms apart.
 */
package com.sw.catchfr.ui.go.game

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.JsonParser
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.livedata.SingleLiveEvent
import com.sw.catchfr.entity.CatchResultInfo
import com.sw.catchfr.entity.GameCatchHistory
import com.sw.catchfr.entity.GameRoomInfo
import com.sw.catchfr.entity.RoomArrInfo
import com.sw.catchfr.entity.WsDataRoom
import com.sw.catchfr.ads.GameSounds
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.utils.GsonUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * Becomes a socket listener only between initWebSocket and closeWebSocket; the repository supplies
 * the room, the go number, payment and catch history.
 */
class GameViewModel @ViewModelInject constructor(
    private val repository: GameRepository
) : BaseViewModel(), WsManager.WebSocketDataListener {
    // 房间数据
    private val _roomLiveData = MutableLiveData<GameRoomInfo>()
    val roomLiveData: LiveData<GameRoomInfo> = _roomLiveData

    // 加入排队人员数据
    private val _roomArrData = MutableLiveData<RoomArrInfo>()
    val roomArrData: LiveData<RoomArrInfo> = _roomArrData

    // 游戏倒数计时开启
    private val _gameStartData = MutableLiveData<Boolean>()
    val gameStartData: LiveData<Boolean> = _gameStartData

    // 游戏计时时长
    private val _timeStartData = MutableLiveData<Int>()
    val timeStartData: LiveData<Int> = _timeStartData

    // 抓取完成数据 (shown once: a screen built again keeps its own dialog)
    private val _catchResultData = SingleLiveEvent<CatchResultInfo>()
    val catchResultData: LiveData<CatchResultInfo> = _catchResultData

    // 排队成功数据 (offered once, as the result)
    private val _queueResultData = SingleLiveEvent<WsDataRoom>()
    val queueResultData: LiveData<WsDataRoom> = _queueResultData

    // 余额不足数据
    private val _lessMoneyData = MutableLiveData<String>()
    val lessMoneyData: LiveData<String> = _lessMoneyData

    // 当前房间号
    var mRoomId = ""

    // 游戏开始的码数
    private var mGoNum = 0

    // 1:收到抓取结果 2:收到结果后随即轮到自己
    var prizeResult = 0

    // 收到抓取结果的时间与发起排队的时间
    var prizeTime = 0L
    /**
     * A value of 0 makes now minus queueTime enormous, so the 2000 ms auto-init window in
     * machine.wait can never match.
     */
    var queueTime = 0L

    // 分步发送指令的计数器与当前步骤
    private var sendMsgCount = 0
    /**
     * Set to 1 by gameStart, 2 after the right button and 4 after the up button;
     * handleTwoCatchCmdStep reads it to choose which moves are still owed, and 0 means nothing.
     */
    private var twoCatchStep = 0

    /**
     * Silently drops the command while no room is loaded; the code and id always come from the
     * current room.
     */
    fun sendWsMsg(action: String, isGoAction: Boolean = false) {
        _roomLiveData.value?.let {
            WsManager.apply {
                if (isGoAction) {
                    send(
                        getWsGoPack(
                            action,
                            it.room.code,
                            it.room.id,
                            mGoNum
                        )
                    )
                } else {
                    send(getWsPack(action, it.room.code, it.room.id))
                }
            }
        }
    }

    /**
     * Errors are ignored, so on failure roomLiveData stays empty and every room-dependent action
     * does nothing.
     */
    fun getGameData() {
        launch {
            when (val it = repository.getGameRoom(mRoomId)) {
                is Results.Success -> _roomLiveData.postValue(it.data)
                is Results.Error -> {}
            }
        }
    }

    /**
     * Runs asynchronously after gameStart, so go actions sent right after a start may still carry
     * the previous round's number.
     */
    private fun getGoNum() {
        launch {
            val roomData = _roomLiveData.value
            if (roomData != null) {
                when (val goNumRes = repository.getGoNum(roomData.room.id)) {
                    is Results.Success -> mGoNum = goNumRes.data.go
                    is Results.Error -> mGoNum = 1
                }
            } else {
                return@launch
            }
        }
    }

    fun initWebSocket() {
        Timber.d("initWebSocket")
        WsManager.registerWSDataListener(this)
        // Uses roomLiveData.value, so app.goto is lost if the room has not arrived yet; postValue
        // from getGameData is also delivered later.
        sendWsMsg("app.goto")
    }

    fun closeWebSocket() {
        // Only detaches this listener; the socket itself is left to WsManager.
        WsManager.unregisterWSDataListener(this)
    }

    override fun onWebSocketData(type: Int, data: String?) {
        // Only type 0 messages are handled; the body is parsed once here for cmd and again in each
        // branch for its data field.
        if (type == 0) {
            val cmd =
                JsonParser().parse(data).asJsonObject.get("cmd").asString
            if (cmd != null) {
                when (cmd) {
                    "game.gameStart" -> {
                        val dataJson = JSONObject(data).optString("data")
                        val dataRoom = GsonUtils.getGson()
                            .fromJson(dataJson, WsDataRoom::class.java)
                        _roomLiveData.value?.let {
                            // A start message for another room, or one arriving before the room
                            // loads, starts no payment.
                            if (dataRoom.room == it.room.id) {
                                payGame(
                                    dataRoom.room,
                                    dataRoom.code,
                                    dataRoom?.tradeNo ?: ""
                                )
                            } else {
                                return
                            }
                        }
                    }
                    "machine.user" -> {
                        val dataJson = JSONObject(data).optString("data")
                        val arrObjInfo = GsonUtils.getGson()
                            .fromJson(dataJson, RoomArrInfo::class.java)
                        _roomLiveData.value?.let {
                            // Queue updates are matched on the machine code rather than the room
                            // id, so other machines' updates are dropped.
                            if (arrObjInfo == null || arrObjInfo.code != it.room.code) return
                            _roomArrData.postValue(arrObjInfo)
                        }
                    }
                    "game.gamePrize" -> {
                        // These flags and the countdown stop are set before the room check, so a
                        // prize message for another room also sets them.
                        prizeResult = 1
                        prizeTime = System.currentTimeMillis()
                        val dataJson = JSONObject(data).optString("data")
                        val dataRoom = GsonUtils.getGson()
                            .fromJson(dataJson, WsDataRoom::class.java)
                        _gameStartData.postValue(false)
                        _roomLiveData.value?.let {
                            if (dataRoom.room != it.room.id) {
                                return
                            }
                            // Combines the prize flag from the message with this room's goods
                            // bonus and wait_user setting.
                            _catchResultData.postValue(
                                CatchResultInfo(
                                    dataRoom.prize,
                                    it.goods.bonus,
                                    it.config.wait_user
                                )
                            )
                        }
                    }
                    "game.gameError" -> {
                        Toast.makeText(
                            MainApplication.instance,
                            R.string.game_init_error,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Also clears the loading indicator that toPlay(true) showed, since no
                        // payGame will follow.
                        _gameStartData.postValue(false)
                        loadingLiveData.postValue(false)
                    }
                    "machine.wait" -> {
                        val dataJson = JSONObject(data).optString("data")
                        val dataRoom = GsonUtils.getGson()
                            .fromJson(dataJson, WsDataRoom::class.java)
                        // A turn in another room is always offered, whatever happened here.
                        val here = dataRoom.room == _roomLiveData.value?.room?.id
                        // For example, queueing at t=10000 ms and receiving wait at 11500 ms gives
                        // 1500 ≤ 2000, so the game starts without a dialog; queueTime is cleared
                        // so later waits don't re-trigger.
                        if (here && System.currentTimeMillis() - queueTime <= 2000) {
                            sendWsMsg("game.gameInit")
                            queueTime = 0
                            return
                        }

                        // For example, a prize at t=50000 ms and a wait at 50800 ms gives 800 ≤
                        // 1000, so no dialog is shown and clickOnceAgain will init directly.
                        if (here && System.currentTimeMillis() - prizeTime <= 1000) {
                            prizeResult = 2
                            return
                        } else {
                            _queueResultData.postValue(dataRoom)
                        }
                    }
                }
            }
        }
    }

    /**
     * The loading indicator is cleared whether payment succeeds or fails; only success starts the
     * round.
     */
    private fun payGame(roomId: String, code: String, tradeNo: String) {
        launch {
            val res = repository.payGame(roomId, code, tradeNo)
            loadingLiveData.postValue(false)
            when (res) {
                is Results.Success -> {
                    gameStart()
                }
                is Results.Error -> {
                    Toast.makeText(
                        MainApplication.instance,
                        res.exception.message ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Refreshes user info so the spent coins show, and posts the countdown length from the room's
     * game_end setting.
     */
    private fun gameStart() {
        UserManager.refreshUserinfo()
        GameSounds.soundManager.playSound(0.3f)
        prizeResult = 0
        getGoNum()
        _gameStartData.postValue(true)
        _roomLiveData.value?.let {
            _timeStartData.postValue(it.config.game_end)
        }
        if (isTwoCatch()) twoCatchStep = 1
    }

    /**
     * Each call builds a new pager flow; cachedIn keeps loaded pages across observers within
     * viewModelScope.
     */
    fun pagedHistoryListLiveData(): LiveData<PagingData<GameCatchHistory>> =
        repository.getCatchHistory(mRoomId).flow.cachedIn(viewModelScope).asLiveData()

    /**
     * Does nothing until a machine.user message has filled roomArrData; a myQueue of -1 joins the
     * queue, and any other value cancels.
     */
    fun clickGameBtn() {
        _roomArrData.value?.let {
            if (it.myQueue == -1) {
                toPlay(false)
            } else {
                sendWsMsg("app.cancel")
            }
        }
    }

    /**
     * A prizeResult of 2 means this player's turn already arrived with the result, so it goes
     * straight to init instead of queueing.
     */
    fun clickOnceAgain() {
        if (prizeResult == 2) {
            toPlay(true)
        } else {
            toPlay(false)
        }
    }

    /**
     * Answers the turn offered through queueResultData by starting at once.
     */
    fun clickQueueGame() {
        toPlay(true)
    }

    /**
     * Any button release sends a stop; the two-catch buttons also record their step before moving.
     */
    fun clickControlBtn(view: View, isDown: Boolean) {
        if (isDown) {
            when (view.id) {
                R.id.control_top -> {
                    sendWsMsg("game.gameUp")
                }
                R.id.control_left -> {
                    sendWsMsg("game.gameLeft")
                }
                R.id.control_right -> {
                    sendWsMsg("game.gameRight")
                }
                R.id.control_bottom -> {
                    sendWsMsg("game.gameDown")
                }
                R.id.controltwo_up -> {
                    twoCatchStep = 4
                    sendWsMsg("game.gameUp")
                }
                R.id.controltwo_right -> {
                    twoCatchStep = 2
                    sendWsMsg("game.gameRight")
                }
            }
        } else {
            sendWsMsg("game.gameStop")
        }
    }

    /**
     * Returns false while no room is loaded.
     */
    fun isTwoCatch(): Boolean = _roomLiveData.value?.room?.machine?.type == 2

    private fun toPlay(isGoStart: Boolean) {
        _roomLiveData.value?.let {
            // Both values are compared as integers; for example, a balance of 5 against a price of
            // 10 posts lessMoneyData and sends nothing.
            if (UserManager.getUserInfo().coin_total.toInt() < it.goods.coin.toInt()) {
                _lessMoneyData.postValue("")
                return
            }
            if (isGoStart) {
                // The loading indicator stays until payGame or game.gameError clears it.
                loadingLiveData.postValue(true)
                queueTime = 0L
                sendWsMsg("game.gameInit")
            } else {
                queueTime = System.currentTimeMillis()
                sendWsMsg("app.queue")
            }
        }
    }

    /**
     * Finishes the move sequence from where the player stopped: step 1 still owes right and up,
     * step 2 only up, and step 4 just a stop.
     */
    fun handleTwoCatchCmdStep() {
        if (!isTwoCatch()) return
        // The index is reset before each sequence because sendControlTwoDelay reads it as its
        // position.
        sendMsgCount = 0
        // Any other step value, including 0, sends nothing.
        when (twoCatchStep) {
            1 -> sendControlTwoDelay(
                listOf(
                    "game.gameRight",
                    "game.gameStop",
                    "game.gameUp",
                    "game.gameStop"
                )
            )
            2 -> sendControlTwoDelay(
                listOf(
                    "game.gameStop",
                    "game.gameUp",
                    "game.gameStop"
                )
            )
            3 -> sendControlTwoDelay(
                listOf(
                    "game.gameUp",
                    "game.gameStop"
                )
            )
            4 -> sendControlTwoDelay(
                listOf(
                    "game.gameStop"
                )
            )
        }
    }

    /**
     * Recurses through the list with sendMsgCount as its shared index, so four commands go out at
     * 300, 600, 900 and 1200 ms, and then the step resets to 0.
     */
    private fun sendControlTwoDelay(msgList: List<String>) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler().postDelayed({
            sendWsMsg(msgList[sendMsgCount])
            sendMsgCount++
            if (sendMsgCount < msgList.size) {
                sendControlTwoDelay(msgList)
            } else {
                twoCatchStep = 0
            }
        }, 300)
    }
}
