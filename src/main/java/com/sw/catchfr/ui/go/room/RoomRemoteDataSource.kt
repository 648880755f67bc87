/*
 * Wraps the API call that fetches the toy room for a goods id; RoomDataSource reads data.list from
 * the response.
 */
package com.sw.catchfr.ui.go.room

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.ToyRoom
import javax.inject.Inject

class RoomRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun fetchRoom(id: String): BaseResponse<ToyRoom> = serviceManager.apiService().getToyRoom(id)
}
