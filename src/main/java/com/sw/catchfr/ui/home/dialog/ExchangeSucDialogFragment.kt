/*
 * Shows the exchange-success result with an endlessly rotating light image and a banner ad in its
 * ads_view container. The button closes the dialog, stops the rotation, opens MyPrizeActivity and
 * finishes the host activity.
 */
package com.sw.catchfr.ui.home.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.OldAdsManager
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import java.lang.ref.WeakReference

class ExchangeSucDialogFragment : BaseDialogFragment() {
    companion object {
        var TYPE = "TYPE"
        fun newInstance(): ExchangeSucDialogFragment {
            return ExchangeSucDialogFragment()
        }
    }


    override val layoutId: Int = R.layout.dialog_exchange_result

    override val iscanCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            dismissAllowingStateLoss()
            // Stops the rotation started by startAnimation, which repeats without end and never
            // finishes on its own.
            requireView().findViewById<ImageView>(R.id.light_result_img).clearAnimation()
            //跳转到我的奖品页面
            MyPrizeActivity.start(requireActivity())
            // Finishing the host activity after starting MyPrizeActivity takes it off the back
            // stack, so going back from the prize page does not return to it.
            requireActivity().finish()
        }

        // Both the activity and the container are wrapped in WeakReference. The banner goes into
        // this dialog's own ads_view frame with the dialog banner type.
        AdsManager.loadBanner(
            WeakReference<Activity>(requireActivity()), WeakReference<FrameLayout>(
                requireView().findViewById<FrameLayout>(
                    R.id.ads_view)), OldAdsManager.BANNER_TYPE_DIALOG)


        // Rotates light_result_img around its own center, with the pivot at half its width and
        // height. It makes one full turn every 3000 ms at constant speed and repeats until
        // clearAnimation is called.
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
