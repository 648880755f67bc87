package com.sw.catchfr.ui.login

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.UserInfo
import javax.inject.Inject

class LoginRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * Exchanges the WeChat auth code for the signed-in user.
     */
    suspend fun loginWx(code: String): BaseResponse<UserInfo> {
        return serviceManager.getApiService().loginWx(code)
    }

    /**
     * Signs in with the openid and access token the QQ SDK returned.
     */
    suspend fun loginQQ(openId: String, accessToken: String): BaseResponse<UserInfo> {
        return serviceManager.getApiService().loginQQ(openId, accessToken)
    }
}
