package com.sw.catchfr.core.util

import android.content.Context

/**
 * Converts density-independent sizes to pixels for the current screen.
 */
object DisplayUtil {
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The screen's size in pixels, and the same dp conversion.
     */
    object DensityUtils {
        fun dp2px(context: Context, dp: Float): Int = DisplayUtil.dp2px(context, dp)

        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    }
}
