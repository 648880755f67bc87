package com.sw.catchfr.ui.view.guideview

import android.view.View

/**
 * Collects the settings of one guide (the view to highlight, how the highlight is drawn, the
 * hints and the listeners); createGuide() builds the overlay from them.
 */
class GuideBuilder {
    internal var targetView: View? = null
    internal var fullingAlpha = 150
    internal var corner = 0
    internal var padding = 0
    internal var graphStyle = ROUNDRECT
    internal var outsideCancelable = true
    internal var visibilityListener: OnVisibilityChangedListener? = null
    internal var clickLightListener: OnClickLightListener? = null
    internal val components = ArrayList<Component>()

    fun setTargetView(view: View) {
        targetView = view
    }

    /** Alpha (0-255) of the dark mask around the highlight. */
    fun setFullingAlpha(alpha: Int) {
        fullingAlpha = alpha
    }

    /** Corner radius in px of a ROUNDRECT highlight. */
    fun setHighTargetCorner(corner: Int) {
        this.corner = corner
    }

    /** Space in px added around the target on every side. */
    fun setHighTargetPadding(padding: Int) {
        this.padding = padding
    }

    /** ROUNDRECT (0) or CIRCLE (1). */
    fun setHighTargetGraphStyle(style: Int) {
        graphStyle = style
    }

    /** Whether a tap outside the highlight closes the guide. */
    fun setOutsideCancelable(cancelable: Boolean) {
        outsideCancelable = cancelable
    }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) {
        visibilityListener = listener
    }

    /** Told when the user taps the highlight; the guide is closed first. */
    fun setGuideListener(listener: OnClickLightListener) {
        clickLightListener = listener
    }

    fun addComponent(component: Component) {
        components.add(component)
    }

    fun createGuide(): Guide = Guide(this)

    interface OnVisibilityChangedListener {
        fun onShown()

        fun onDismiss()
    }

    interface OnClickLightListener {
        fun onClickLight()
    }

    /**
     * The listener the screens pass. Each screen overrides the one name it uses; a tap on the
     * highlight calls all three, so the overridden one runs and the others do nothing.
     */
    interface GuideListener : OnClickLightListener {
        fun onClick() {}

        fun onGuideClick() {}

        fun onGuideComplete() {}

        override fun onClickLight() {
            onClick()
            onGuideClick()
            onGuideComplete()
        }
    }

    companion object {
        const val ROUNDRECT = 0
        const val CIRCLE = 1
    }
}
