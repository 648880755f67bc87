package com.sw.catchfr.ui.login

import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.utils.JsonUtils
import javax.inject.Inject

/**
 * Local side of the login: the signed-in user goes into UserManager's store, which is what makes
 * UserManager.isLogin true.
 */
class LoginLocalDataSource @Inject constructor() {

    fun saveUserInfo(userInfo: UserInfo) {
        UserManager.saveUserInfo(JsonUtils.toJson(userInfo))
        UserManager.saveToken(userInfo.token)
    }
}
