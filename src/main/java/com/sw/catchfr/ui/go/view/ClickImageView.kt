/*
 * Darkens the image with a color filter while it is pressed and clears the filter when the gesture
 * ends or is cancelled.
 */
package com.sw.catchfr.ui.go.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * 点击时覆盖半透明黑色图层，释放时取消
 */
class ClickImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ImageView(context, attrs, defStyleAttr, defStyleRes) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                setColorFilter(Color.parseColor("#4D000000"))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clearColorFilter()
            }
        }
        // Events still reach ImageView's own handling, so click listeners keep working.
        return super.onTouchEvent(event)
    }
}
