/*
 * Scales each ViewPager page by how far it sits from the centre. The current page is shown at full
 * size, neighbours shrink toward 0.85, and side pages get a slight shift toward the middle. The
 * result depends only on the position passed in.
 */
package com.sw.catchfr.ui.mine.invite

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 缩小的PageTransformer
 */
class ZoomPageTransformer : ViewPager.PageTransformer {

    private var MIN_ALPHA = 1F

    constructor()

    constructor(MIN_ALPHA: Float) {
        this.MIN_ALPHA = MIN_ALPHA
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MAX_SCALE= 1F
    }

    override fun transformPage(view: View, position: Float) {

        if (position < -1) { // [-Infinity,-1)// 当页面从右往左滑动到看不见的时候位置为-1// This page is way off-screen to the left.
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        } else if (position <= 1) { // [-1,1]
            // The scale is linear in distance from the centre. Position 0 gives 1.0, ±0.5 gives
            // 0.85 + 0.15 × 0.5 = 0.925, and ±1 gives 0.85, which matches the off-screen scale.
            val scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position))
            view.scaleX = scaleFactor
            // The shift is scaleFactor × 2, so it is only about 1.7 to 2 pixels.
            if (position > 0) {
                // 右侧页面向左平移
                view.translationX = -scaleFactor * 2
            } else if (position < 0) {
                // 左侧页面向右平移
                view.translationX = scaleFactor * 2
            }
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]// This page is way off-screen to the right.
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        }
    }

}
