/*
 * Shows paged TaskInfo items in a RecyclerView as two kinds of rows, title rows and task rows, and
 * inflates a separate layout for each. Each task row gets the same MutableLiveData, which the
 * screen reads through observeItemEvent. Binding remembers the task holder at position 1 so that
 * showGuide can later show a guide on that row.
 */
package com.sw.catchfr.ui.task

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.TaskInfo
import java.lang.ref.WeakReference

class TaskPagedAdapter(val mActivity: Activity) :
    PagingDataAdapter<TaskInfo, RecyclerView.ViewHolder>(diffCallback) {
    val TYPE_HEADER = 1
    val TYPE_DATA = 2
    private val liveData = MutableLiveData<TaskInfo>()

    // Items whose id is "-1" act as section headers.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item (a paging placeholder) gives null.equals("-1"), which is false, so it is
        // typed as data.
        return if (item?.id.equals("-1")) {
            TYPE_HEADER
        } else {
            TYPE_DATA
        }
    }

    /**
     * Uses the same mapping as getTypeTitle but reads the type from the item at a position, so a
     * null item or a type other than 1 to 3 gives the generic title.
     */
    fun getItemTitle(position: Int): String {
        return when (getItem(position)?.type) {
            1 -> "新手任务"

            2 -> "每日任务"

            3 -> "普通任务"
            else -> "任务"
        }
    }

    fun observeItemEvent(): LiveData<TaskInfo> {
        return liveData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder building the holder class that matches the
        // same view type.
        if (getItemViewType(position) == TYPE_HEADER)
            (holder as TaskTitleViewHolder).binds(getTypeTitle(getItem(position)!!.type!!))
        else {
            (holder as TaskPagedViewHolder).binds(getItem(position)!!, position, liveData)
            // Only the data holder bound at position 1 is kept, whatever the step then: the server
            // may say the user is new only after the list is bound. Each rebind replaces it.
            if (position == 1) {
                guideHolder = holder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType here comes from getItemViewType, so header ids of "-1" get the title
        // layout.
        return if (viewType == TYPE_HEADER) {
            TaskTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_task_title, parent, false)
            )
        } else {
            TaskPagedViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
            )
        }
    }

    /**
     * Only one holder is kept; a later bind at position 1 overwrites it.
     */
    private var guideHolder: TaskPagedViewHolder? = null

    fun showGuide(activityRef: WeakReference<Activity>) {
        val activity = activityRef.get()
        // The guide is shown only at step 1. Nothing happens if the activity has been collected
        // or no holder was captured.
        if (activity != null && UserManager.guideStep == 1) {
            guideHolder?.showGuide(activity)
        }
    }

    fun getTypeTitle(type: Int): String {
        return when (type) {
            1 -> "新手任务"

            2 -> "每日任务"

            3 -> "普通任务"
            else -> "任务"
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TaskInfo>() {
            override fun areItemsTheSame(
                oldItem: TaskInfo,
                newItem: TaskInfo
            ): Boolean {
                // Rows with the same id count as one row, so other changes are shown as an update
                // rather than a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TaskInfo,
                newItem: TaskInfo
            ): Boolean = oldItem == newItem
        }
    }
}
