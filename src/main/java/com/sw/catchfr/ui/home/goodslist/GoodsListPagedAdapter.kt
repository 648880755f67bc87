/*
 * Binds pages of goods to grid cells, inflating one item_goods view per holder, while the paging
 * library diffs each new page against the old list.
 */
package com.sw.catchfr.ui.home.goodslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.GoodsToys

class GoodsListPagedAdapter : PagingDataAdapter<GoodsToys, GoodsViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // getItem also tells Paging which position was reached so it can load further. A null item
        // leaves the holder showing what it last bound.
        getItem(position)?.let { holder.binds(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_goods, parent, false)
        return GoodsViewHolder(view)
    }

    companion object {
        /**
         * Rows are matched by id and redrawn only when GoodsToys equality reports a change, so a
         * refreshed page of unchanged goods causes no rebinds.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GoodsToys>() {
            override fun areItemsTheSame(oldItem: GoodsToys, newItem: GoodsToys): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GoodsToys, newItem: GoodsToys): Boolean =
                oldItem == newItem
        }
    }
}
