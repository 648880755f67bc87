/*
 * Shows the Fcode exchange result with an endlessly rotating light image. Its only button closes
 * the dialog and stops the rotation, with no navigation afterwards.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment

/**
 * @description Fcode 兑换
 */
class FCodeSucDialogFragment : BaseDialogFragment() {
    companion object {
        var TYPE = "TYPE"
        fun newInstance(): FCodeSucDialogFragment {
            return FCodeSucDialogFragment()
        }
    }


    override val layoutId: Int = R.layout.dialog_fcode_exchange_result

    override val iscanCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Besides dismissing, the handler clears the rotation on light_result_img, since that
        // animation repeats without end and never finishes on its own.
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            dismissAllowingStateLoss()
            requireView().findViewById<ImageView>(R.id.light_result_img).clearAnimation()
        }

        // Started once the layout's views exist. light_result_img turns about its own center, one
        // full turn every 3000 ms at linear speed, repeating until cleared.
        startAnimation()

    }


    /**
     * 开始旋转动画
     */
    private fun startAnimation() {
        // 创建一个旋转动画对象
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // 设置动画的插值器，这里使用线性插值器，使得旋转速度均匀
        rotateAnimation.interpolator = LinearInterpolator()

        // 设置动画的持续时间为3秒（3000毫秒）
        rotateAnimation.duration = 3000

        // 设置动画重复次数为无限循环
        rotateAnimation.repeatCount = Animation.INFINITE

        // 在圆形图片de ImageView上启动旋转动画
        requireView().findViewById<ImageView>(R.id.light_result_img).startAnimation(rotateAnimation)
    }
}
