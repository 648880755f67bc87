package com.sw.catchfr.core.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sw.catchfr.R

/**
 * The loading / empty overlay of a screen. Hidden until a screen shows the loading spinner or the
 * "nothing here" text.
 */
class LceTip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progress: View
    private val empty: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lce_tip, this, true)
        progress = findViewById(R.id.lce_progress)
        empty = findViewById(R.id.lce_empty)
        visibility = View.GONE
    }

    fun loading() {
        progress.visibility = View.VISIBLE
        empty.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun showEmpty() {
        progress.visibility = View.GONE
        empty.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /** Hides the whole overlay. */
    fun dismiss() {
        visibility = View.GONE
    }

    /** Hides the spinner only; an empty text that is showing stays. */
    fun dismissLoading() {
        progress.visibility = View.GONE
        if (empty.visibility != View.VISIBLE) {
            visibility = View.GONE
        }
    }
}
