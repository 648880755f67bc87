/*
 * Supplies the mine screen's menu as one Paging page of six fixed entries built from string and
 * drawable resources. load ignores the requested key and always returns the same list, so only one
 * load happens per refresh.
 */
package com.sw.catchfr.ui.mine

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.R
import com.sw.catchfr.entity.MineInfo
import com.sw.catchfr.utils.getStringText

class MineDataSource(private val remoteDataSource: MineRemoteDataSource):PagingSource<Int,MineInfo>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MineInfo> {
        return try {
            val page = params.key ?: 0
            val list= mutableListOf<MineInfo>()
            list.add(MineInfo(0,getStringText(R.string.mine_game_history_title),R.drawable.mine_icon_game,0,1))
            list.add(MineInfo(1,getStringText(R.string.mine_order_title),R.drawable.mine_icon_order,0))
            list.add(MineInfo(4,getStringText(R.string.mine_address_title),R.drawable.mine_icon_address,0,2))
            list.add(MineInfo(2,getStringText(R.string.mine_custome_title),R.drawable.mine_icon_customer,1,1))
            list.add(MineInfo(9,getStringText(R.string.mine_fcode_title),R.drawable.icon_fcode,1))
            list.add(MineInfo(5,getStringText(R.string.mine_setting_title),R.drawable.mine_icon_setting,1,2))
            // Null previous and next keys tell Paging there is nothing before or after this page,
            // which ends paging in both directions.
            LoadResult.Page(list, null, null)
        } catch (e: Exception) {
            // Any exception thrown while building the list, such as a failed resource lookup, is
            // returned as an error result instead of being thrown.
            LoadResult.Error(e)
        }
    }

    // The one fixed page is simply loaded again on refresh.
    override fun getRefreshKey(state: PagingState<Int, MineInfo>): Int? = null

}
