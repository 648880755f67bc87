package com.sw.catchfr.ui.task

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

val app: Application get() = RuntimeEnvironment.getApplication()

/** Opens TaskActivity as TaskActivity.start does and waits for the task list. */
fun openTasks(): ActivityController<TaskActivity> {
    TaskActivity.start(app)
    val c = Robolectric.buildActivity(TaskActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    waitFor { c.get().taskList().adapter!!.itemCount > 0 }
    return c
}

fun TaskActivity.taskList(): RecyclerView = findViewById(R.id.task_rv)

/** The header titles and task names of the list, in order. */
fun RecyclerView.titles(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until adapter!!.itemCount).map { row(it).let { v -> (v.findViewById<TextView>(R.id.item_title) ?: v.findViewById(R.id.item_name)).text.toString() } }
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The button of the task with this name. */
fun RecyclerView.button(name: String): TextView =
    row(titles().indexOf(name)).findViewById(R.id.item_button)
