package com.sw.catchfr.ui.mine.address

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.AddressInfo
import javax.inject.Inject

/**
 * The user's shipping addresses on the server.
 */
class AddressRemoteSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

    suspend fun fetchAddresses(): BaseResponse<List<AddressInfo>> {
        return serviceManager.api().fetchAddresses()
    }

    /**
     * Adds the address when its id is empty, otherwise edits the address with that id.
     */
    suspend fun updateAddress(addressInfo: AddressInfo): BaseResponse<Any> {
        return serviceManager.api().updateAddress(addressInfo)
    }

    suspend fun deleteAddress(addressId: String): BaseResponse<Any> {
        return serviceManager.api().deleteAddress(addressId)
    }
}
