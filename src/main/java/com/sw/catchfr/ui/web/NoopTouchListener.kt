/*
 * Returns false for every touch, leaving events to the view's own handling.
 */
package com.sw.catchfr.ui.web

import android.view.MotionEvent
import android.view.View

internal object NoopTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
