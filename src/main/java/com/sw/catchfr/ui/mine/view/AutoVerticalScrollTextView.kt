/*
 * A TextSwitcher that cycles through a list of strings, with each new line sliding up from below
 * while the old one leaves through the top. startAutoScroll shows the first entry and posts
 * scrollTask on the main looper, and the task reposts itself after each switch. Detaching from the
 * window removes the pending task. setList only stores the list, which is read at the next tick or
 * the next startAutoScroll.
 */
package com.sw.catchfr.ui.mine.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sw.catchfr.R

/**
 * Shows one line of a list at a time; every [setTextStillTime] ms the next line scrolls up into
 * place over [setAnimTime] ms, and after the last line the first comes again.
 */
class AutoVerticalScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var textList: List<String> = emptyList()
    private var currentIndex = 0
    private var stillTime = 3000L
    private var animTime = 300L

    private val scrollTask = object : Runnable {
        override fun run() {
            if (textList.size > 1) {
                // Wraps around: with three lines, index 2 becomes (2 + 1) % 3 = 0. If the list has
                // shrunk to one line or none, the task stops without reposting.
                currentIndex = (currentIndex + 1) % textList.size
                setText(textList[currentIndex])
                handler.postDelayed(this, stillTime)
            }
        }
    }

    init {
        // Each of the switcher's two child TextViews is single-line, ellipsized at the end, 12sp
        // and gray.
        setFactory {
            TextView(context).apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            }
        }
        applyAnimations()
    }

    fun setList(list: List<String>) {
        textList = list
    }

    fun setTextStillTime(time: Long) {
        stillTime = time
    }

    fun setAnimTime(time: Long) {
        animTime = time
        // Each animation keeps the duration it was built with, so both are rebuilt for a new time
        // to take effect.
        applyAnimations()
    }

    /**
     * Starts again from the first line; a list of one line is shown without scrolling.
     */
    fun startAutoScroll() {
        // Drops any pending tick, so repeated calls never run two scroll loops at once.
        handler.removeCallbacks(scrollTask)
        currentIndex = 0
        // setCurrentText swaps the text without animating; an empty list shows an empty string.
        setCurrentText(textList.firstOrNull() ?: "")
        if (textList.size > 1) {
            handler.postDelayed(scrollTask, stillTime)
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    private fun applyAnimations() {
        inAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = animTime }
        outAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        ).apply { duration = animTime }
    }
}
