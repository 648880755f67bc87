/*
 * Pages GoToys into item_gotoys rows and gives every holder the same MutableLiveData, which the
 * fragment observes as item events. It remembers the holder bound at position 0 so showGuide can
 * point the guide there when the user's guide step is 4. Rows count as the same item when their
 * ids match, and as unchanged when the objects are equal.
 */
package com.sw.catchfr.ui.go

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
import java.lang.ref.WeakReference

class GoPagedAdapter(val activity: Activity) : PagingDataAdapter<GoToys, GoPagedViewHolder>(diffCallback) {
    /**
     * Null until position 0 is first bound; until then showGuide does nothing.
     */
    private var guideHolder: GoPagedViewHolder? = null
    /**
     * Shared by all holders; the fragment reads it through observeItemEvent.
     */
    private val liveData = MutableLiveData<GoToys>()

    fun observeItemEvent(): LiveData<GoToys> {
        return liveData
    }

    fun showGuide(mActivity: WeakReference<Activity>) {
        // Nothing happens if the activity has already been collected.
        mActivity.get()?.let {
            if(UserManager.guideStep == 4) {
                guideHolder?.showGuide(it)
            }
        }
    }

    override fun onBindViewHolder(holder: GoPagedViewHolder, position: Int) {
        // Assumes the item at this position is loaded; a null item throws here.
        getItem(position)!!.let {
            holder.binds(it, position,liveData)
            // Keeps the holder bound to position 0, whatever the step then, so the guide can attach
            // to it later.
            if(position == 0) {
                guideHolder = holder
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_gotoys, parent, false
        )
        return GoPagedViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GoToys>() {
            // Matching ids mean the same row; areContentsTheSame then decides whether it must be
            // rebound.
            override fun areItemsTheSame(oldItem: GoToys, newItem: GoToys): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GoToys, newItem: GoToys): Boolean =
                oldItem == newItem
        }
    }

}
