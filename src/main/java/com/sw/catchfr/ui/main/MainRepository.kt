/*
 * Passes main-screen requests to the remote source. Only getUserInfo also writes to the local
 * source, and only when the call succeeds. getPopup and refreshPopup return the raw BaseResponse.
 * getUserInfo and bindCode wrap theirs through executeResp into Results, so callers handle the two
 * groups differently.
 */
package com.sw.catchfr.ui.main

import android.annotation.SuppressLint
import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryBoth
import com.sw.catchfr.entity.PopupEntity
import com.sw.catchfr.entity.UserInfo
import javax.inject.Inject

@SuppressLint("CheckResult")
class MainRepository @Inject constructor(
    remoteDataSource: MainRemoteDataSource,
    localDataSource: MainLocalDataSource
) : BaseRepositoryBoth<MainRemoteDataSource, MainLocalDataSource>(remoteDataSource, localDataSource) {

    suspend fun getPopup(): BaseResponse<List<PopupEntity>> {
        return remoteDataSource.getPopup()
    }

    suspend fun getUserInfo(): Results<UserInfo> {
       val userInfo = executeResp(remoteDataSource.getUserInfo())
       // keep a local copy of the user info when the request succeeded
       if (userInfo is Results.Success) {
           localDataSource.saveUserInfo(userInfo.data)
       }
       return userInfo
    }

    suspend fun refreshPopup(): BaseResponse<Any> {
        return remoteDataSource.refreshPopup()
    }


    /**
     * Sends parentId unchanged and stores nothing locally, unlike getUserInfo.
     */
    suspend fun bindCode(parentId:String): Results<Any> {
       return executeResp( remoteDataSource.bindCode(parentId))
    }
}
