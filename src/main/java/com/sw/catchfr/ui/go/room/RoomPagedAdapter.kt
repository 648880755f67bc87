/*
 * Binds room items from PagingData into item_room rows and shares one LiveData of events with
 * every row, which the screen reads through observeItemEvent. While binding, the first row whose
 * machine gameUid is "0" while the guide is at step 5 gets a guide overlay around its backLayout.
 * Finishing that guide moves the step to 6 and clicks the row.
 */
package com.sw.catchfr.ui.go.room

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.entity.ToyRoomItem
import com.sw.catchfr.ui.view.guideview.GuideBuilder
import com.sw.catchfr.utils.dp2px
import com.sw.catchfr.utils.showGuide
import com.sw.catchfr.widget.guide.component.RoomGuideComponent

class RoomPagedAdapter(
    val activity: Activity,
    val mGoods: GoToys?
) : PagingDataAdapter<ToyRoomItem, RoomPagedViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ToyRoomItem>() {
            // Rows match by id, and full equality decides whether a matched row must be rebound.
            override fun areItemsTheSame(oldItem: ToyRoomItem, newItem: ToyRoomItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ToyRoomItem, newItem: ToyRoomItem) = oldItem == newItem
        }
    }

    private val itemEventObservable = MutableLiveData<String>()

    fun observeItemEvent(): LiveData<String> = itemEventObservable
    /**
     * Becomes true once the guide is shown, so no later bind shows it again for this adapter,
     * including recycled rows.
     */
    private var isSelect: Boolean = false
    override fun onBindViewHolder(holder: RoomPagedViewHolder, position: Int) {
        holder.binds(getItem(position)!!,position,itemEventObservable,mGoods)
        if (!isSelect) {
            val gameUid = getItem(position)?.machine?.gameUid
            if ("0" == gameUid && 5 == UserManager.guideStep) {
                isSelect = true
                holder.backLayout.showGuide(
                    activity,
                    RoomGuideComponent(),
                    listener = GuideCallback(holder),
                    padding = 10f.dp2px()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomPagedViewHolder {
        return RoomPagedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_room,
                parent,
                false
            )
        )
    }
    private class GuideCallback(private val holder: RoomPagedViewHolder) : GuideBuilder.GuideListener {
        override fun onGuideComplete() {
            // Moves the guide to step 6, then clicks the highlighted row so the flow goes on as if
            // the user had tapped it.
            UserManager.guideStep = 6
            holder.itemView.performClick()
        }
    }
}
