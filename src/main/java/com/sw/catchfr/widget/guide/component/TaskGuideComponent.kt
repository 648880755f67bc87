/*
 * Builds the guide's hint view by inflating layer_guide and setting the task tip text on it.
 */
package com.sw.catchfr.widget.guide.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sw.catchfr.R
import com.sw.catchfr.ui.view.guideview.Component

/**
 * The new-user guide's hint on the first task's button.
 */
class TaskGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        // No parent is passed, and the layout's root must be a TextView or the cast throws.
        val view = inflater.inflate(R.layout.layer_guide, null) as TextView
        view.setText(R.string.guide_tip_task)
        return view
    }
}
