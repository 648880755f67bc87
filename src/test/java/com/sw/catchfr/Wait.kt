package com.sw.catchfr

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper every 50 ms until [cond] holds; fails after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(50)
    }
}

/**
 * Pulls [layout] to refresh: the library's spinner animation that ends a pull doesn't run under
 * Robolectric, so its refresh listener (the app's) is called as the end of the pull calls it.
 */
fun pull(layout: SwipeRefreshLayout) {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
    (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
