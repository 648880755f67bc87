/*
 * Signs the user in through the WeChat or QQ endpoint and stores the user locally on success. Both
 * paths pass the remote response through executeResp and then through save, so they store and
 * return results the same way.
 */
package com.sw.catchfr.ui.login

import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryBoth
import com.sw.catchfr.entity.UserInfo
import org.json.JSONObject
import javax.inject.Inject

class LoginRepository @Inject constructor(
    remoteDataSource: LoginRemoteDataSource,
    localDataSource: LoginLocalDataSource
) : BaseRepositoryBoth<LoginRemoteDataSource, LoginLocalDataSource>(remoteDataSource, localDataSource) {

    suspend fun loginWx(code: String): Results<UserInfo> {
        return save(executeResp(remoteDataSource.loginWx(code)))
    }

    /**
     * json is the QQ SDK's login result, holding "openid" and "access_token".
     */
    suspend fun loginQQ(json: JSONObject): Results<UserInfo> {
        // Only these two fields of the SDK result are sent, and the rest of the JSON is ignored.
        return save(
            executeResp(remoteDataSource.loginQQ(json.optString("openid"), json.optString("access_token")))
        )
    }

    /**
     * Only a successful login is stored.
     */
    private fun save(result: Results<UserInfo>): Results<UserInfo> {
        if (result is Results.Success) {
            // The user is stored before the result is returned, so whoever handles a success finds
            // the token already saved.
            localDataSource.saveUserInfo(result.data)
        }
        return result
    }
}
