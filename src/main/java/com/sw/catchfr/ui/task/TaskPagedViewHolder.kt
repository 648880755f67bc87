/*
 * Binds one task row: text, icon, optional bottom image, reward icon and a button styled by the
 * task's status, whose click posts the task to a LiveData supplied by the caller. showGuide
 * overlays a guide on that button and replays the click, so it relies on binds having already set
 * the click listener.
 */
package com.sw.catchfr.ui.task

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.TaskInfo
import com.sw.catchfr.ui.view.guideview.GuideBuilder
import com.sw.catchfr.utils.dp2px
import com.sw.catchfr.utils.loadUrl
import com.sw.catchfr.utils.loadwithError
import com.sw.catchfr.utils.showGuide2
import com.sw.catchfr.widget.guide.component.TaskGuideComponent

class TaskPagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val ivIcon: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_name)

    private val tvInfo: TextView = view.findViewById(R.id.item_info)
    private val ivMoney: ImageView = view.findViewById(R.id.item_get_image)
    private val tvMoney: TextView = view.findViewById(R.id.item_get_money)
    private val tvButton: TextView = view.findViewById(R.id.item_button)
    private val ivTask: ImageView = view.findViewById(R.id.task_bottom_image)

    fun binds(data: TaskInfo, position: Int, observer: MutableLiveData<TaskInfo>) {
        ivIcon.loadUrl(data.icon)
        tvInfo.text = data.remark
        tvName.text = data.name
        tvMoney.text = data.reward_amount

        // The bottom image is shown only when taskUser.image is non-null and hidden otherwise, so
        // a recycled row does not keep an earlier image.
        if (data.taskUser.image != null) {
            ivTask.visibility = View.VISIBLE
            ivTask.loadwithError(data.taskUser.image)
        } else {
            ivTask.visibility = View.GONE
        }

        if (data.reward_type == 2) {
            ivMoney.setImageResource(R.drawable.icon_coin)
        } else if (data.reward_type == 3) {
            ivMoney.setImageResource(R.drawable.icon_diamond)
        }

        // Each branch sets both text color and background, so a recycled row never mixes styles
        // from two statuses.
        when (data.taskUser.status) {
            0 -> {
                tvButton.setTextColor(view.context.resources.getColor(R.color.text_task_red))
                tvButton.setBackgroundResource(R.drawable.shape_task_item_bg)
            }

            1 -> {
                tvButton.setTextColor(view.context.resources.getColor(R.color.white))
                tvButton.setBackgroundResource(R.drawable.item_task_btn_bg)
            }

            else -> {
                tvButton.setTextColor(view.context.resources.getColor(R.color.text_task_gray))
                tvButton.setBackgroundResource(R.drawable.shape_task_finish_item_bg)
            }
        }
        tvButton.text = data.taskUser.statusName

        tvButton.setOnClickListener {
            // postValue can be called from any thread and delivers on the main thread; several
            // taps before delivery leave observers seeing only the last one.
            observer.postValue(data)
        }
    }

    fun showGuide(activity: Activity) {
        tvButton.showGuide2(
            activity,
            TaskGuideComponent(),
            listener = object : GuideBuilder.GuideListener {
                override fun onClick() {
                    // The guide step is set before the click is replayed, so whatever handles the
                    // posted task can already read step 2.
                    UserManager.guideStep = 2
                    tvButton.performClick()
                }
            }, offset = 15f.dp2px()
        )
    }
}
