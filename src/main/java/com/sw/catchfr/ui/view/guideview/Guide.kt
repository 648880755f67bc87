/*
 * Draws a guide overlay: a full-size MaskView, added to the activity's decor view or to a given
 * group, is painted with the builder's alpha except for a hole around the target, with the
 * builder's components laid out beside that hole. show and dismiss pair up through maskView, which
 * is non-null only while a mask is attached, and both notify the visibility listener. The mask
 * consumes every touch while it shows.
 */
package com.sw.catchfr.ui.view.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A dark overlay over the activity (or over the given overlay group) with a hole around the
 * target view and the builder's hints beside it. Tapping the hole closes the guide and tells the
 * listener; tapping elsewhere closes it only when the builder allows.
 */
class Guide internal constructor(private val builder: GuideBuilder) {
    private var maskView: MaskView? = null

    fun show(activity: Activity, overlay: ViewGroup? = null) {
        // A second show while a mask is attached, or a builder with no target, does nothing.
        if (maskView != null || builder.targetView == null) return
        val parent = overlay ?: activity.window.decorView as ViewGroup
        val mask = MaskView(activity)
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach {
            mask.addView(
                it.getView(inflater),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        parent.addView(
            mask,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        maskView = mask
        builder.visibilityListener?.onShown()
    }

    fun dismiss() {
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        // Cleared so that show can attach a new mask later; a dismiss without a mask returns early
        // and sends no second notice.
        maskView = null
        builder.visibilityListener?.onDismiss()
    }

    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val hole = RectF()
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(builder.fullingAlpha, 0, 0, 0)
        }
        private val location = IntArray(2)

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        /** The target's bounds in this view's coordinates, grown by the padding. */
        private fun updateHole() {
            val target = builder.targetView ?: return
            target.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            // Subtracting the mask's own window position turns the target's window coordinates
            // into mask coordinates: a target at y 500, a mask at y 80 and padding 10 give a top
            // of 410.
            getLocationInWindow(location)
            val left = (x - location[0] - builder.padding).toFloat()
            val top = (y - location[1] - builder.padding).toFloat()
            hole.set(
                left,
                top,
                left + target.width + 2 * builder.padding,
                top + target.height + 2 * builder.padding
            )
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            updateHole()
            // Hints go below the hole, or above it when the hole is in the lower half.
            val below = hole.centerY() < height / 2f
            // A hole centred at y 300 in a mask 1000 tall puts the hints below, starting at
            // hole.bottom; a hole centred at 700 stacks them upward from hole.top.
            var y = if (below) hole.bottom.toInt() else hole.top.toInt()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val w = child.measuredWidth
                val h = child.measuredHeight
                // Centres each hint on the hole, clamped to stay inside the mask's width; a hint
                // wider than the mask starts at 0.
                val x = (hole.centerX().toInt() - w / 2).coerceIn(0, maxOf(0, width - w))
                if (below) {
                    child.layout(x, y, x + w, y + h)
                    y += h
                } else {
                    child.layout(x, y - h, x + w, y)
                    y -= h
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            path.reset()
            // With EVEN_ODD, the area covered by both the full rect and the hole shape is left
            // unfilled, which cuts the hole.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (builder.graphStyle == GuideBuilder.CIRCLE) {
                // The radius is half the longer side of the padded target, so the circle's
                // diameter equals that side.
                path.addCircle(
                    hole.centerX(),
                    hole.centerY(),
                    maxOf(hole.width(), hole.height()) / 2f,
                    Path.Direction.CW
                )
            } else {
                path.addRoundRect(hole, builder.corner.toFloat(), builder.corner.toFloat(), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // Only the release counts. dismiss runs before the listener is told, so the mask
                // is already gone when the listener runs.
                if (hole.contains(event.x, event.y)) {
                    dismiss()
                    builder.clickLightListener?.onClickLight()
                } else if (builder.outsideCancelable) {
                    dismiss()
                }
            }
            // Returns true for every event, so touches never reach the views beneath the mask.
            return true
        }
    }
}
