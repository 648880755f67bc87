/*
 * Saves the user as JSON through UserManager and reads back the login flag and the stored user;
 * only saving needs an instance, while both reads sit in the companion.
 */
package com.sw.catchfr.ui.main

import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.utils.JsonUtils
import javax.inject.Inject

/**
 * The stored user, kept in UserManager's store under "Userinfo".
 */
class MainLocalDataSource @Inject constructor() {

    fun saveUserInfo(userInfo: UserInfo) {
        UserManager.saveUserInfo(JsonUtils.toJson(userInfo))
    }

    companion object {
        fun hasUserInfo(): Boolean = UserManager.isLogin

        fun getUserInfo(): UserInfo = UserManager.getUserInfo()
    }
}
