/*
 * Shows CoinRecord pages in rows built by CoinPagedViewHolder. The diff callback compares whole
 * records with equals for both identity and contents, so a changed record counts as a removal plus
 * an insertion rather than an update.
 */
package com.sw.catchfr.ui.mine.coin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.CoinRecord

class CoinDetailPagedAdapter : PagingDataAdapter<CoinRecord, CoinPagedViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CoinRecord>() {
            override fun areItemsTheSame(oldItem: CoinRecord, newItem: CoinRecord): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: CoinRecord, newItem: CoinRecord): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coin_detail, parent, false)
        return CoinPagedViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoinPagedViewHolder, position: Int) {
        // getItem also tells the pager which position is on screen, which can trigger loading the
        // next page.
        holder.binds(getItem(position)!!)
    }
}
