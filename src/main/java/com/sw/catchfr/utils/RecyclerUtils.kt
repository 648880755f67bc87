package com.sw.catchfr.utils

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The common list set-up, called after the layout manager and adapter are set: no over-scroll
 * glow, and no change animation, so rows updated in place do not flash.
 */
object RecyclerUtils {
    fun setup(recyclerView: RecyclerView) {
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun configure(recyclerView: RecyclerView) = setup(recyclerView)

    fun initRecycler(recyclerView: RecyclerView) = setup(recyclerView)
}

fun RecyclerView.setup() = RecyclerUtils.setup(this)

fun RecyclerView.initRecycler() = RecyclerUtils.setup(this)

fun initRecyclerView(recyclerView: RecyclerView) = RecyclerUtils.setup(recyclerView)

/**
 * A thin line between rows, following the list's orientation.
 */
fun RecyclerView.addDivider() {
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    addItemDecoration(DividerItemDecoration(context, orientation))
}
