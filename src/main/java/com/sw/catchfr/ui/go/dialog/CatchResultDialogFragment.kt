/*
 * Shows the outcome of a catch as a full-screen dialog built from a CatchResultInfo in the
 * arguments. It uses the success look when the type is 1 and the failure look otherwise. A
 * countdown of waituser seconds (10 when there is no info) shows in the time text and ends the
 * dialog, just as the user's buttons do. Each way out reports once to DialogCallback: the first
 * button reports onConfirm, while the second button, the timer or any other dismissal report
 * onDismissed. Each path that reports clears mCallback, so onDismiss stays silent afterwards.
 */
package com.sw.catchfr.ui.go.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.OldAdsManager
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.entity.CatchResultInfo
import java.lang.ref.WeakReference

class CatchResultDialogFragment : BaseDialogFragment() {
    /**
     * Read lazily from the arguments under TYPE. It is null when no info was passed, and the
     * dialog then uses the failure look and the default wait.
     */
    private val mInfo by lazy {
        arguments?.getParcelable<CatchResultInfo>(TYPE)
    }
    override val layoutId: Int
        get() = R.layout.dialog_catch_result
    override val iscanCancel: Boolean
        get() = true

    /**
     * Seconds to count down; it stays 10 unless onViewCreated finds info, where waituser replaces
     * it.
     */
    private var mWaitTime = 10L

    /**
     * Created and started in onViewCreated, and cancelled in onDismiss or from onTick once the
     * activity is finishing.
     */
    private var mTimer: CountDownTimer? = null

    interface DialogCallback {
        fun onConfirm()

        fun onDismissed()
    }

    /**
     * Set by newInstance and not stored in arguments: a recreated fragment reports to its screen
     * instead (onViewCreated). Cleared once the outcome has been reported.
     */
    private var mCallback: DialogCallback? = null


    private fun startAnimation() {
        val rotateAnimation =
            RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 3000
        // One full turn every 3000 ms, repeated until the view goes
        // away.
        rotateAnimation.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.light_img).startAnimation(rotateAnimation)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timber.log.Timber.d("dismiss")
        mTimer?.cancel()
        // A rotation closes the dialog only to show it again: that is no outcome.
        if (activity?.isChangingConfigurations != true) mCallback?.onDismissed()
        dismissAllowingStateLoss()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the callback from newInstance and falls back to the activity only when it is
        // absent. It stays null, so nothing is reported, if the activity does not implement
        // DialogCallback.
        mCallback = mCallback ?: activity as? DialogCallback
        mInfo?.let {
            mWaitTime = it.waituser.toLong()
        }

        // The duration is in milliseconds with a tick every 100 ms, so waituser 5 gives a 5000 ms
        // run.
        mTimer = object : CountDownTimer(1000 * mWaitTime, 100) {
            override fun onFinish() {
                mCallback?.onDismissed()
                // Reported here, so onDismiss does not report it again.
                mCallback = null
                dismissAllowingStateLoss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Once the activity is finishing, the timer is cancelled here instead of touching
                // the view, and a cancelled timer never reaches onFinish.
                if (!requireActivity().isFinishing) {
                    // Integer division floors the value, so 4900 ms left shows (4s) and the last
                    // second shows (0s).
                    requireView().findViewById<TextView>(R.id.time_text).text = "(" + millisUntilFinished / 1000 + "s)"
                } else {
                    mTimer?.cancel()
                }
            }
        }

        // Only type 1 counts as success; any other value, or a null mInfo, takes the failure
        // branch.
        if (mInfo?.type == 1) {
            requireView().findViewById<ImageView>(R.id.info_icon).isVisible = true
            requireView().findViewById<TextView>(R.id.dialog_title).setText(R.string.catch_result_suc_title)
            // Shows the diamond count with a plus sign; for example, diamond 30 gives +30.
            requireView().findViewById<TextView>(R.id.dialog_info).text = "+${mInfo?.diamond}"
            requireView().findViewById<TextView>(R.id.dialog_title).setTextColor(resources.getColor(R.color.catch_result_suc))
            requireView().findViewById<TextView>(R.id.dialog_info).setTextColor(resources.getColor(R.color.catch_result_suc))
            requireView().findViewById<ImageView>(R.id.main_bg).setBackgroundResource(R.drawable.catch_suc_bg1)
            requireView().findViewById<ImageView>(R.id.content_bg).setBackgroundResource(R.drawable.catch_suc_bg2)
            requireView().findViewById<ImageView>(R.id.title_bg).setImageResource(R.drawable.catch_suc_bg3)
            requireView().findViewById<ImageView>(R.id.light_img).isVisible = true
            // The light spins only on success, after it is made visible; the failure branch hides
            // it and never animates it.
            startAnimation()
        } else {
            requireView().findViewById<ImageView>(R.id.info_icon).isVisible = false
            requireView().findViewById<TextView>(R.id.dialog_title).setText(R.string.catch_result_fail_title)
            requireView().findViewById<TextView>(R.id.dialog_info).setText(R.string.catch_result_fail_info)
            requireView().findViewById<TextView>(R.id.dialog_title).setTextColor(resources.getColor(R.color.catch_result_fail))
            requireView().findViewById<TextView>(R.id.dialog_info).setTextColor(resources.getColor(R.color.catch_result_fail))
            requireView().findViewById<ImageView>(R.id.main_bg).setBackgroundResource(R.drawable.catch_fail_bg1)
            requireView().findViewById<ImageView>(R.id.content_bg).setBackgroundResource(R.drawable.catch_fail_bg2)
            requireView().findViewById<ImageView>(R.id.title_bg).setImageResource(R.drawable.catch_fail_bg3)
            requireView().findViewById<ImageView>(R.id.light_img).isVisible = false
        }
        requireView().findViewById<LinearLayout>(R.id.btn1).setOnClickListener {
            mCallback?.onConfirm()
            // "Again" must not be followed by onDismiss's leave-the-room callback.
            mCallback = null
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.btn2).setOnClickListener {
            // Reports leaving the way the timer does and clears the callback, so the onDismiss
            // that follows stays silent.
            mCallback?.onDismissed()
            mCallback = null
            dismissAllowingStateLoss()
        }

        // banner ad
        AdsManager.loadBanner(
            WeakReference(requireActivity()),
            WeakReference(requireView().findViewById<FrameLayout>(R.id.ads_view2)),
            OldAdsManager.BANNER_TYPE_DIALOG
        )



        // Started last, once every view the ticks and the finish touch has been set up.
        mTimer?.start()
    }

    companion object {
        /**
         * Key under which newInstance stores the info and mInfo reads it back, so both must use
         * the same value.
         */
        var TYPE = "TYPE"
        fun newInstance(
            type: CatchResultInfo,
            callback: DialogCallback
        ): CatchResultDialogFragment {
            val args = Bundle()
            args.putParcelable(TYPE, type)
            val fragment = CatchResultDialogFragment()
            fragment.arguments = args
            fragment.mCallback = callback
            return fragment
        }
    }
}
