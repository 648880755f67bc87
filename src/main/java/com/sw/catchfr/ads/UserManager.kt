/*
 * Keeps the user's session data and one-off app flags in KeyValueStore under fixed keys, alongside
 * in-memory flags that reset each process start. initManager must run first, because every
 * persisted read or write goes through KeyValueStore and the network refresh needs the lateinit
 * serviceManager. refreshUserinfo fetches the user, stores it as JSON (which is what isLogin and
 * getUserInfo read back) and publishes it on userState. A 403 goes through userError to logout,
 * which closes the socket, wipes the store and reopens login.
 */
package com.sw.catchfr.ads

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.storage.KeyValueStore
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.entity.WebSocketInfo
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.ui.login.LoginActivity
import com.sw.catchfr.utils.DateUtils
import com.sw.catchfr.utils.GsonUtils
import com.sw.catchfr.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserManager {

    private const val KEY_AGREE_YINSI = "AgreeYinsi"
    private const val KEY_FIRST_START = "FirstStart"
    private const val KEY_GUIDE = "ShowGuide"
    private const val KEY_START = "AppStart"
    private const val KEY_TASK_FINISH_SHOW = "ShowFinishTask"
    private const val KEY_USER_INFO = "Userinfo"
    private const val KEY_USER_TOKEN = "UserToken"
    private const val KEY_USER_WS = "WsInfo"
    /**
     * -1 means no guide is running. refreshUserinfo only moves it to 0 while it is still negative,
     * so a step already under way is not reset.
     */
    var guideStep = -1
    var isAgreeYinsi = false
    var isCheck = false
    var isFirstStart = false
    // Logged in as long as user info has been stored
    var isLogin = false
        get() {
            val userInfoStr = KeyValueStore.getString(KEY_USER_INFO)
            return userInfoStr.isNotEmpty()
        }
    var isRefreshPopup = false
    var isShowSign = false
    lateinit var serviceManager: ServiceManager

    private val _userState = MutableLiveData<UserInfo>()
    val userState: LiveData<UserInfo>
        get() = _userState

    fun getAgreeYinsiSet(): Boolean = KeyValueStore.getBoolean(KEY_AGREE_YINSI, false)

    /**
     * Consumes the flag. The first call after install or after logout clears the store returns
     * true, and every later call returns false, because false is written before returning.
     */
    fun getFirstStartSet(): Boolean {
        val firstStart = KeyValueStore.getBoolean(KEY_FIRST_START, true)
        KeyValueStore.putBoolean(KEY_FIRST_START, false)
        return firstStart
    }

    fun getGuideImageStep(): Int = KeyValueStore.getInt(KEY_GUIDE, 0)

    fun getStartTime(): Long = KeyValueStore.getLong(KEY_START, 0L)

    fun getTaskShowSet(): Boolean = KeyValueStore.getBoolean(KEY_TASK_FINISH_SHOW, false)

    fun getUserInfo(): UserInfo {
        // Reads the same key that isLogin tests, so a user is only present here once saveUserInfo
        // has run.
        val userInfoStr = KeyValueStore.getString(KEY_USER_INFO)
        return GsonUtils.getGson().fromJson(userInfoStr, UserInfo::class.java)
    }

    fun getUserToken(): String = KeyValueStore.getString(KEY_USER_TOKEN)

    fun getWsInfo(): WebSocketInfo {
        val wsInfoStr = KeyValueStore.getString(KEY_USER_WS)
        return GsonUtils.getGson().fromJson(wsInfoStr, WebSocketInfo::class.java)
    }

    /**
     * Closes the game socket. Clearing wipes every key, including AgreeYinsi, FirstStart and the
     * guide step, not just the session.
     */
    fun logout() {
        WsManager.close()
        KeyValueStore.clear()
        LoginActivity.launchNewTask()
    }

    /**
     * Runs on IO, so the LiveData is updated with postValue. Only code 0 stores data; a 403 from
     * HttpException logs out, and other failures are ignored.
     */
    fun refreshUserinfo() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = serviceManager.userService().getUserInfo()
                if (response.code == 0) {
                    // For example, guide=true with guideStep=-1 sets it to 0, while guide=true
                    // with guideStep=2 leaves it at 2.
                    if (response.data.guide && guideStep < 0) {
                        guideStep = 0
                    }
                    // Re-serializes response.data, so the stored JSON is in the shape getUserInfo
                    // later parses.
                    saveUserInfo(JsonUtils.toJson(response.data))
                    _userState.postValue(response.data)
                }
            } catch (e: Exception) {
                if (e is retrofit2.HttpException && e.code() == 403) {
                    userError()
                }
            }
        }
    }

    fun saveStartTime() {
        val currentTimeMillis = System.currentTimeMillis()
        timber.log.Timber.d("time1=$currentTimeMillis,time2=${getStartTime()}")
        // When the last stored start falls on another day than now, both flags are raised and now
        // is stored. Later calls on the same day then change nothing, though the flags stay set
        // until other code clears them.
        if (DateUtils.isDifferentDay(getStartTime(), currentTimeMillis)) {
            isRefreshPopup = true
            isShowSign = true
            KeyValueStore.putLong(KEY_START, currentTimeMillis)
        }
    }

    fun setAgreeYinsiSet() {
        KeyValueStore.putBoolean(KEY_AGREE_YINSI, true)
    }

    fun userError() {
        // Runs on Main because Toast and launching the login activity need the main thread, and
        // refreshUserinfo calls this from its IO coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(MainApplication.getContext(), R.string.user_error, Toast.LENGTH_SHORT).show()
            logout()
        }
    }

    fun saveWsInfo(data: String) {
        KeyValueStore.putString(KEY_USER_WS, data)
    }

    fun saveToken(data: String) {
        KeyValueStore.putString(KEY_USER_TOKEN, data)
    }

    fun saveUserInfo(data: String) {
        KeyValueStore.putString(KEY_USER_INFO, data)
    }

    fun saveTaskShowSet(data: Boolean) {
        KeyValueStore.putBoolean(KEY_TASK_FINISH_SHOW, data)
    }

    fun saveGuideImageStep(data: Int) {
        KeyValueStore.putInt(KEY_GUIDE, data)
    }

    /**
     * Call this before any other member. Otherwise KeyValueStore is uninitialized, and
     * refreshUserinfo throws on the lateinit serviceManager (caught silently there).
     */
    fun initManager(context: Context, serviceManager: ServiceManager) {
        KeyValueStore.init(context)
        this.serviceManager = serviceManager
    }
}
