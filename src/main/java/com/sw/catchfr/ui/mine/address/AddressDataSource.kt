/*
 * Loads the whole address list from the remote source as one page for the Paging library, and
 * turns any thrown exception into an error result.
 */
package com.sw.catchfr.ui.mine.address

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.sw.catchfr.entity.AddressInfo

class AddressDataSource(private val remoteDataSource: AddressRemoteSource) :
    PagingSource<Int, AddressInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AddressInfo> {
        return try {
            val page = params.key ?: 0
            val response = remoteDataSource.fetchAddresses()
            // Null previous and next keys end paging after this single page.
            LoadResult.Page(response.data, null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AddressInfo>): Int? = null
}
