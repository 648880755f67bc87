/*
 * Runs one remote catch-machine room: it plays the room's live camera stream, lets the user start
 * a game or queue for one, steers the machine with press-and-hold buttons and shows the result of
 * each catch. onCreate builds the views and the player, wires the buttons, hands the room id to
 * GameViewModel and starts loading, then binds each view-model LiveData to a handler here. Room
 * info arriving opens the websocket and starts the stream, and in queue mode the stream's first
 * frame joins the game automatically. The flag mIgnoreControl is shared by the touch handlers, the
 * countdown and the start/end handler: a drop sets it and the next game start clears it, so a drop
 * is sent at most once per game. GameSounds is started in initData, paused and resumed with the
 * activity and released in onDestroy.
 */
package com.sw.catchfr.ui.go.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.sw.catchfr.R
import com.sw.catchfr.ads.GameSounds
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.livedata.observe
import com.sw.catchfr.entity.Camera
import com.sw.catchfr.entity.CatchResultInfo
import com.sw.catchfr.entity.GameRoomInfo
import com.sw.catchfr.entity.RoomArrInfo
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.entity.WsDataRoom
import com.sw.catchfr.ui.go.dialog.CatchResultDialogFragment
import com.sw.catchfr.ui.go.dialog.QueueDialogFragment
import com.sw.catchfr.ui.view.guideview.GuideBuilder
import com.sw.catchfr.utils.RecyclerUtils
import com.sw.catchfr.utils.dp2px
import com.sw.catchfr.utils.loadhead
import com.sw.catchfr.utils.showGuide
import com.sw.catchfr.utils.toTaskPage
import com.sw.catchfr.widget.guide.component.ClickGuideComponent
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_game.*

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity(), QueueDialogFragment.DialogCallback,
    CatchResultDialogFragment.DialogCallback {


    // Intent extras and the two launch modes; start opens a normal room, startQueue opens one that
    // joins the game as soon as the stream begins.
    companion object {

        private val TYPE_GAME_NORMAL = 0
        /**
         * Despite its name this key carries the room id; GAME_TYPE carries the mode int.
         */
        private var TYPE = "ROMM_TYPE"
        private var GAME_TYPE = "GAME_TYPE"
        private var TYPE_GAME_QUEUE = 1
        fun getGameTypeKey(): String {
            return GAME_TYPE
        }

        fun getTypeKey(): String {
            return TYPE
        }

        fun getNormalType(): Int {
            return TYPE_GAME_NORMAL
        }

        fun getQueueType(): Int {
            return TYPE_GAME_QUEUE
        }

        fun start(context: Context, roomId: String) {
            val intent = Intent(context, GameActivity::class.java)
            intent.putExtra(getTypeKey(), roomId)
            intent.putExtra(getGameTypeKey(), getNormalType())
            context.startActivity(intent)
        }

        fun startQueue(context: Context, roomId: String) {
            val intent = Intent(context, GameActivity::class.java)
            intent.apply {
                // NEW_TASK is needed because onRoomChosen launches this from the application
                // context, which is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(getTypeKey(), roomId)
            }
            intent.putExtra(getGameTypeKey(), getQueueType())
            context.startActivity(intent)
        }
    }

    override val layoutId: Int = R.layout.activity_game

    private val mViewModel: GameViewModel by viewModels()

    // Null when the extra is missing; initData then hands the view model an empty id.
    private val mRoomId by lazy { intent.getStringExtra(getTypeKey()) }

    // Falls back to the normal mode when the extra is absent, so only startQueue launches
    // auto-join.
    private val mRoomType: Int? by lazy { intent.getIntExtra(getGameTypeKey(), getNormalType()) }

    private var mPlayer: TXLivePlayer? = null
    private val mAdapter = GameHistoryPagedAdapter()
    // initView must run before binds, because onGameState starts playback through the mPlayer that
    // initView creates.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initData()
        binds()
    }


    private fun binds() {

        observe(mViewModel.loadingLiveData) { onLoadState(it) }
        observe(mViewModel.roomArrData) { onArrState(it) }
        observe(mViewModel.roomLiveData) { onGameState(it) }
        observe(mViewModel.gameStartData) { onGameStartOrEnd(it) }
        observe(mViewModel.timeStartData) { onTimeCounter(it) }
        observe(mViewModel.catchResultData) { onResultState(it) }
        observe(mViewModel.queueResultData) { onQueueState(it) }
        observe(mViewModel.lessMoneyData) { onLessMoney(it) }
        observe(UserManager.userState) { onUserState(it) }
        // Each new page set is submitted against the activity lifecycle and the list is scrolled
        // back to its first row.
        observe(mViewModel.pagedHistoryListLiveData()) {
            mAdapter.submitData(lifecycle, it)
            catch_rv.scrollToPosition(0)
        }
    }

    private fun initData() {
        mViewModel.run {
            mRoomId = this@GameActivity.mRoomId ?: ""
            getGameData()
        }
        // Paired with pause/resume in onPause/onResume and with stop/release in onDestroy.
        GameSounds.start()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        game_btn.setOnClickListener {
            mViewModel.clickGameBtn()
        }
        zuan_layout.setOnClickListener {
            toTaskPage()
        }
        coin_layout.setOnClickListener {
            toTaskPage()
        }
        // Shared by the direction buttons: a press tints the button, plays the move sound and
        // sends a press; release or cancel clears the tint and sends a release. Returning true
        // consumes ACTION_DOWN, which a view must do to receive the matching UP.
        val touchListener = View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (v is ImageView) {
                        v.setColorFilter(Color.parseColor("#4D000000"))
                    }
                    GameSounds.play(GameSounds.moveSound)

                    // After the drop a press moves nothing, as its release sends nothing.
                    if (!mIgnoreControl) mViewModel.clickControlBtn(v, true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (v is ImageView) {
                        v.setColorFilter(null)
                    }
                    // No release is sent while the last websocket message contains "stop".
                    if (!mIgnoreControl && !WsManager.lastMsg.contains("stop")) {
                        mViewModel.clickControlBtn(v, false)
                    }
                }
            }
            true
        }
        control_top.setOnTouchListener(touchListener)
        control_bottom.setOnTouchListener(touchListener)
        control_left.setOnTouchListener(touchListener)
        control_right.setOnTouchListener(touchListener)
        controltwo_right.setOnTouchListener(touchListener)
        controltwo_up.setOnTouchListener(touchListener)
        // The first press drops the claw, stops the countdown and sets mIgnoreControl, so later
        // presses here, on the direction buttons or from the timer send nothing until
        // onGameStartOrEnd(true) clears the flag. The tint still shows on every press.
        control_go.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    control_go.setColorFilter(Color.parseColor("#4D000000"))
                    if (!mIgnoreControl) {
                        GameSounds.play(GameSounds.goSound)
                        mViewModel.sendWsMsg("game.gameGo", true)
                        stopCounter()
                        mIgnoreControl = true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    control_go.setColorFilter(null)
                }
            }
            true
        }
    }

    private fun initUserData(userInfo: UserInfo) {
        zuan_text.text = userInfo.bonus_total
        coin_text.text = userInfo.coin_total
    }


    private fun initView() {
        catch_rv.apply {
            layoutManager = LinearLayoutManager(this@GameActivity)
            adapter = mAdapter
            RecyclerUtils.setup(this)
        }
        btn_back.setOnClickListener {
            onBackPressed()
        }
        mPlayer = TXLivePlayer(this)
        mPlayer?.setPlayerView(video_view)
        val mPlayConfig = TXLivePlayConfig()
        //自动调整缓存大小
        mPlayConfig.setAutoAdjustCacheTime(true)
        //最小缓存大小
        mPlayConfig.setMinAutoAdjustCacheTime(0f)
        //最大缓存大小
        mPlayConfig.setMaxAutoAdjustCacheTime(2f)
        // One reconnect attempt before the player gives up.
        mPlayConfig.setConnectRetryCount(1)
        mPlayer?.setConfig(mPlayConfig)
        mPlayer?.enableHardwareDecode(true)
        mPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        mPlayer?.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, bundle: Bundle) {
                timber.log.Timber.i("onPlayEvent==${event},$bundle")
                // The first-frame event hides the loading overlay; in queue mode it also calls
                // clickQueueGame, and it does so each time this event arrives.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    video_loading_view.visibility = View.GONE
                    if (mRoomType == getQueueType()) {
                        mViewModel.clickQueueGame()
                    }

                }
            }

            override fun onNetStatus(bundle: Bundle) {
            }
        })

        // Shows the cached totals at once; observing userState replaces them when the user info
        // refreshes.
        initUserData(UserManager.getUserInfo())
        // Default button state until the first room status arrives.
        game_btn.setImageResource(R.drawable.game_btn)
        waiting_title.setText(R.string.start_play)
    }

    // Chooses the button state in layers: the room is busy if anyone is queued, status is 1 or a
    // player is present, and otherwise the start state shows the coin cost. A positive myQueue
    // then overrides either choice. Example: queueCount 3, no player, myQueue 2 sets the subscribe
    // state first, then ends on cancel-subscribe with "2".
    private fun onArrState(roomStatusInfo: RoomArrInfo) {
        roomStatusInfo?.run {
            if (queueCount != 0 || this.status == 1 || !TextUtils.isEmpty(gameUser.uid)) {//排队中
                game_btn.setImageResource(R.drawable.game_btn_subscribe)
                waiting_title.setText(R.string.subscribe_play)
                waiting_info.text = String.format(getString(R.string.current_queue_info), "$queueCount")
            } else {
                game_btn.setImageResource(R.drawable.game_btn)
                waiting_title.setText(R.string.start_play)
                // If room info has not loaded yet, waiting_info keeps its previous text.
                mViewModel.roomLiveData.value?.apply {
                    waiting_info.text = String.format(getString(R.string.game_coin), goods.coin)
                }
            }

            if (this.myQueue > 0) {

                game_btn.setImageResource(R.drawable.game_btn_subscribe_cancel)
                waiting_title.setText(R.string.un_subscribe)
                waiting_info.text = String.format(getString(R.string.my_queue_info), "$myQueue")
            }

            if (!TextUtils.isEmpty(gameUser.uid)) {
                game_user_layout.visibility = View.VISIBLE
                game_user_iv.loadhead(gameUser.avatar)
                game_user_name.text = gameUser.nickname
                game_user_id.text = "ID:" + gameUser.uid
            } else {
                game_user_layout.visibility = View.GONE
            }
            //游戏人数
            watch_user_count.text = String.format(resources.getString(R.string.room_member_count), userList.size)
            // Up to three watcher avatars show. With two users, watch_user3 is hidden and given an
            // empty avatar.
            watch_user1.visibility = if (userList.size > 0) View.VISIBLE else View.GONE
            watch_user2.visibility = if (userList.size > 1) View.VISIBLE else View.GONE
            watch_user3.visibility = if (userList.size > 2) View.VISIBLE else View.GONE
            watch_user1.loadhead(if (userList.size > 0) userList[0].avatar else "")
            watch_user2.loadhead(if (userList.size > 1) userList[1].avatar else "")
            watch_user3.loadhead(if (userList.size > 2) userList[2].avatar else "")
        }
    }

    // Every room-info emission calls initWebSocket and startPlay again.
    private fun onGameState(roomStatusInfo: GameRoomInfo) {
        mViewModel.initWebSocket()
        roomStatusInfo.room.run {
            setPlayer(machine.live.main)
        }
    }


    // The first camera of type rtmp or flv is played and the loop stops there. If none matches,
    // nothing plays and the loading overlay stays up.
    private fun setPlayer(camera: List<Camera>) {
        camera.forEach {
            if (it.type == "rtmp") {
                mPlayer?.startPlay(it.url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
                return
            } else if (it.type == "flv") {
                mPlayer?.startPlay(it.url, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                return
            }
        }
    }

    // False before the first game; set by any drop and cleared only at the next game start.
    private var mIgnoreControl = false
    private var mTimer: CountDownTimer? = null
    // On start the waiting panel gives way to the two-step or the normal control panel, the page
    // scrolls to the top and its scrolling is locked. On end the controls hide and scrolling is
    // restored.
    private fun onGameStartOrEnd(isStart: Boolean) {
        if (isStart) {//开始游戏
            mIgnoreControl = false
            waiting.visibility = View.GONE
            if (mViewModel.isTwoCatch()) {
                controltwo_right.visibility = View.VISIBLE
                controltwo_up.visibility = View.GONE

                playing2.visibility = View.VISIBLE
                playing.visibility = View.GONE
                controltwo_loading.visibility = View.GONE
                controltwo_loading_iv.load(R.drawable.loading_game)

            } else {
                playing2.visibility = View.GONE
                playing.visibility = View.VISIBLE
            }
            scrollview.scrollTo(0, 0)
            // Consuming every touch keeps the page still while the user steers.
            scrollview.setOnTouchListener { v, event ->
                true
            }
        } else {//结束游戏
            controltwo_right.visibility = View.GONE
            controltwo_up.visibility = View.GONE
            waiting.visibility = View.VISIBLE
            playing.visibility = View.GONE
            playing2.visibility = View.GONE
            scrollview.setOnTouchListener(null)
        }
    }


    // timeLeft is in seconds and ticks come every 100 ms, showing whole seconds rounded down, so
    // 2500 ms left reads "2s". A zero or negative value only hides and cancels the counter.
    private fun onTimeCounter(timeLeft: Int) {
        if (timeLeft > 0) {
            counter.visibility = View.VISIBLE
            mTimer = object : CountDownTimer(timeLeft * 1000L, 100) {
                override fun onFinish() {
                    // When time runs out without a drop, the drop is made for the user once, with
                    // the go sound.
                    if (!mIgnoreControl) {
                        if (mViewModel.isTwoCatch()) {

                            // In the two-step mode a timeout advances the step through the view
                            // model instead of sending gameGo.
                            mViewModel.handleTwoCatchCmdStep()
                        } else {
                            mViewModel.sendWsMsg("game.gameGo", true)
                        }
                        mIgnoreControl = true
                        stopCounter()
                        GameSounds.play(GameSounds.goSound)
                    }

                }

                override fun onTick(millisUntilFinished: Long) {
                    counter.text = "${(millisUntilFinished / 1000)}s"
                }
            }
            mTimer?.start()
        } else {
            stopCounter()
        }
    }

    // Can be called repeatedly; it hides the counter even when no timer exists.
    private fun stopCounter() {
        counter.visibility = View.GONE
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    // Type 1 plays the success sound and anything else the fail sound. The dialog reports back
    // through onConfirm or onDismissed.
    private fun onResultState(catchResultInfo: CatchResultInfo) {
        if (catchResultInfo != null && catchResultInfo.type == 1) {
            GameSounds.play(GameSounds.successSound)
        } else {
            GameSounds.play(GameSounds.failSound)
        }
        GameSounds.setVolume(0.5f)
        CatchResultDialogFragment.newInstance(catchResultInfo, this).show(this.supportFragmentManager, "catchResult")
        // User info is refreshed one second later on the main looper, and the new totals reach the
        // screen through the userState observer.
        Handler().postDelayed({
            UserManager.refreshUserinfo()
        }, 1000)
    }

    // Playback and the countdown are stopped and the socket closed before the sound resources are
    // released.
    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.stopPlay(true) // true 是清除画面
        stopCounter()
        mViewModel.closeWebSocket()
        GameSounds.stop()
        GameSounds.release()
    }

    override fun onPause() {
        super.onPause()
        GameSounds.pause()
    }

    override fun onResume() {
        super.onResume()
        timber.log.Timber.d("onResume")
        GameSounds.resume()
        showGuide()
    }

    // While a game is on screen the waiting panel is hidden, so a queue offer is declined at once
    // by sending app.cancel with its code and room. Otherwise the user chooses in the dialog.
    private fun onQueueState(data: WsDataRoom) {
        if (waiting.visibility == View.GONE) {
            WsManager.send(WsManager.getWsPack("app.cancel", data.code, data.room))
        } else {
            QueueDialogFragment.newInstance(data, this).show(this.supportFragmentManager, "queuedialog")
        }
    }

    // The result dialog's two outcomes; a dialog restored with this screen reports here too.
    override fun onConfirm() {
        //再来一次
        mViewModel.clickOnceAgain()
    }

    // Closing the result dialog without replaying sends app.cancel.
    override fun onDismissed() {
        mViewModel.sendWsMsg("app.cancel")
    }

    /** The queue dialog's choice; a dialog restored with this screen reports it here too. */
    override fun onRoomChosen(roomId: String) {
        // String?.equals tolerates a null mRoomId, which compares unequal to any id. A different
        // room closes this screen and reopens it in queue mode for that room.
        if (mRoomId.equals(roomId)) {
            mViewModel.clickQueueGame()
        } else {
            finish()
            startQueue(MainApplication.context, roomId)
        }
    }

    private fun onUserState(userInfo: UserInfo) {
        initUserData(userInfo)
    }

    // msg is not shown; a fixed toast appears and the task page opens.
    private fun onLessMoney(msg: String) {
        Toast.makeText(MainApplication.context, "余额不足,去做点任务吧～", Toast.LENGTH_SHORT).show()
        toTaskPage()
    }

    private fun onLoadState(isLoading: Boolean) {
        if (isLoading) {
            lceView.loading()
        } else {
            lceView.dismiss()
        }
    }

    // Runs on every onResume but acts only at guide step 6. Tapping the guide sets the step to -1
    // so it does not return, then presses the game button for the user.
    fun showGuide() {
        if (UserManager.guideStep == 6) {
            game_btn.showGuide(this@GameActivity, ClickGuideComponent(), listener = object : GuideBuilder.GuideListener {
                override fun onGuideClick() {
                    UserManager.guideStep = -1
                    game_btn.performClick()
                }
            }, dsy = 25f.dp2px())
        }
    }

    private fun error(i: Int): Boolean {
        return i < 0
    }

    private fun initNewPlayer() {
    }
}
