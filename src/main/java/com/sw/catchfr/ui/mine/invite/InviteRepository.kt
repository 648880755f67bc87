/*
 * Exposes the invite screens' data as suspend calls that return Results. Each method makes exactly
 * one InviteRemoteDataSource call and hands the BaseResponse to the inherited executeResp for
 * conversion. The remoteDataSource it uses is the one passed to BaseRepositoryRemote, since the
 * constructor parameter is not stored here. The repository keeps no state between calls.
 */
package com.sw.catchfr.ui.mine.invite

import android.annotation.SuppressLint
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.BindInfo
import com.sw.catchfr.entity.FcodeInfo
import com.sw.catchfr.entity.FcodeReward
import com.sw.catchfr.entity.InviteInfo
import javax.inject.Inject

@SuppressLint("CheckResult")
class InviteRepository  @Inject constructor(
    remoteDataSource: InviteRemoteDataSource
) :
    BaseRepositoryRemote<InviteRemoteDataSource>(remoteDataSource) {

    /**
     * 获取绑定邀请码的页面数据
     */
    suspend fun getBindInfo(): Results<BindInfo> =
        executeResp(remoteDataSource.fetchBindInfo())

    /**
     * 获取邀请显示的数据
     */
    suspend fun getInvite(): Results<InviteInfo> =
        executeResp(remoteDataSource.fetchInvite())

    /**
     * 通过邀请码查询用户信息
     */
    suspend fun searchFCode(parentId: String): Results<FcodeInfo> =
        executeResp(remoteDataSource.fetchFCodeInfo(parentId))

    /**
     * 领取绑定奖励
     */
    suspend fun bindFCode(parentId: String): Results<FcodeReward> =
        executeResp(remoteDataSource.fetchBindFCode(parentId))

    /**
     * Forwards parentId as the invite code. The result type is Any, so callers get only the
     * Results outcome in a declared form.
     */
    suspend fun bindCode(parentId: String): Results<Any> = executeResp(remoteDataSource.bindInviteCode(parentId))

    /**
     * Takes no arguments and reports invite success. Its reply is likewise typed Any.
     */
    suspend fun inviteSuc(): Results<Any> = executeResp(remoteDataSource.fetchInviteSuccess())
}
