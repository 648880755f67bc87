/*
 * Turns address edits and deletes into Results through the base class's executeResp, and builds
 * the pager that lists the addresses. Neither update nor delete touches the pager, so the list
 * reloads only when the adapter refreshes.
 */
package com.sw.catchfr.ui.mine.address

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.AddressInfo
import javax.inject.Inject

class AddressRepository @Inject constructor(remoteSource: AddressRemoteSource) :
    BaseRepositoryRemote<AddressRemoteSource>(remoteSource) {

    suspend fun updateAddress(addressInfo: AddressInfo): Results<Any> {
        // The request finishes first, and executeResp then maps its response.
        return executeResp(remoteDataSource.updateAddress(addressInfo))
    }

    suspend fun deleteAddress(addressId: String): Results<Any> {
        return executeResp(remoteDataSource.deleteAddress(addressId))
    }

    /**
     * A fresh AddressDataSource for every refresh; the whole address list is one page.
     */
    fun pager(): Pager<Int, AddressInfo> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { AddressDataSource(remoteDataSource) }
        )
    }
}
