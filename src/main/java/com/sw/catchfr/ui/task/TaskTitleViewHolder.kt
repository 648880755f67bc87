package com.sw.catchfr.ui.task

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R

/**
 * Section header of the task list (新手任务, 每日任务, ...).
 */
class TaskTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvTitle: TextView = view.findViewById(R.id.item_title)

    fun binds(title: String) {
        tvTitle.text = title
    }
}
