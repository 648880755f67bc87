/*
 * Opens a screen built from the task layout whose back button is made visible and finishes the
 * activity when tapped; the companion's start launches it with an explicit intent from any
 * context.
 */
package com.sw.catchfr.ui.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskActivity : Hilt_TaskActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskActivity::class.java))
        }
    }

    override val layoutId: Int = R.layout.activity_task

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }


}
