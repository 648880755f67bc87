package com.sw.catchfr.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.MineInfo

/**
 * The menu rows of the Mine tab. A tap posts the row's type code.
 */
class MineAdapter : PagingDataAdapter<MineInfo, MinePagedViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MineInfo>() {
            override fun areItemsTheSame(oldItem: MineInfo, newItem: MineInfo): Boolean =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: MineInfo, newItem: MineInfo): Boolean =
                oldItem == newItem
        }
    }

    private val itemClickObservable = MutableLiveData<Int>()

    fun observeItemEvent(): LiveData<Int> = itemClickObservable

    /**
     * The group of the row at this position (0: game, order, address; 1: service, F-code,
     * settings), read without triggering a page load.
     */
    fun getItemGroup(position: Int): Int = peek(position)?.group ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinePagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine, parent, false)
        return MinePagedViewHolder(view)
    }

    override fun onBindViewHolder(holder: MinePagedViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.binds(item, position, itemClickObservable)
    }
}
