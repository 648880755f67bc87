/*
 * Renders paged GoodsHistoryInfo rows. Each holder finds its avatar, name and date views once,
 * then fills them on bind from avatar, nickname and createdText.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GoodsHistoryInfo
import com.sw.catchfr.utils.loadhead

/**
 * Who exchanged this goods, and when.
 */
class GoodsHistoryPagedAdapter :
    PagingDataAdapter<GoodsHistoryInfo, GoodsHistoryPagedAdapter.HistoryViewHolder>(diffCallback) {

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.item_icon)
        private val tvName: TextView = view.findViewById(R.id.item_name)
        private val tvDate: TextView = view.findViewById(R.id.item_date)

        fun binds(data: GoodsHistoryInfo) {
            ivIcon.loadhead(data.avatar)
            tvName.text = data.nickname
            tvDate.text = data.createdText
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder, and the holder then keeps what it showed before.
        getItem(position)?.let { holder.binds(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // With attachToRoot false, RecyclerView adds the row itself while keeping the parent's
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_goods_history, parent, false)
        return HistoryViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GoodsHistoryInfo>() {
            // Identity is whole-record equality, so a row with any changed field is diffed as
            // removed and reinserted rather than changed. areContentsTheSame therefore only ever
            // sees equal records.
            override fun areItemsTheSame(oldItem: GoodsHistoryInfo, newItem: GoodsHistoryInfo): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: GoodsHistoryInfo, newItem: GoodsHistoryInfo): Boolean =
                oldItem == newItem
        }
    }
}
