package com.sw.catchfr.ui.view.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A hint shown with a guide. The guide places its view below the highlighted target, or above it
 * when the target sits in the lower half of the overlay.
 */
interface Component {
    fun getView(inflater: LayoutInflater): View
}
