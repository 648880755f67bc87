package com.sw.catchfr.ui.go

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.GoToys

class GoDataSource(
    private val remoteDataSource: GoRemoteDataSource
) : PagingSource<Int, GoToys>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoToys> {
        return try {
            // The server sends every toy type in one list, so this is the only page.
            val response = remoteDataSource.getToys()
            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // A single page: a refresh always loads it again from the start.
    override fun getRefreshKey(state: PagingState<Int, GoToys>): Int? = null
}
