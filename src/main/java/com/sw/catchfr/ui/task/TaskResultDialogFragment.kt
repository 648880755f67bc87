/*
 * Dialog shown after a task reward is claimed, with the reward's icon and amount. newInstance puts
 * the reward type and amount into the arguments, and onViewCreated reads them back. Confirming
 * disables the button and asks AdsManager for a full-screen video ad, passing adsCallback. The
 * callback's onFinish and onResult both close the dialog, while onShow does nothing.
 */
package com.sw.catchfr.ui.task

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.entity.TaskInfo
import java.lang.ref.WeakReference

/**
 * Shows the reward a task paid. Confirming plays a full-screen video ad; the dialog closes when
 * the ad ends or fails.
 */
class TaskResultDialogFragment : BaseDialogFragment() {

    interface TaskAdsCallback {
        fun onFinish()
        fun onShow()
        fun onResult()
    }

    companion object {
        private const val KEY_TYPE = "reward_type"
        private const val KEY_AMOUNT = "reward_amount"

        fun newInstance(info: TaskInfo): TaskResultDialogFragment {
            return TaskResultDialogFragment().apply {
                arguments = bundleOf(KEY_TYPE to info.reward_type, KEY_AMOUNT to info.reward_amount)
            }
        }
    }

    override val layoutId: Int = R.layout.dialog_task_result

    override val iscanCancel: Boolean = false

    private val adsCallback = object : TaskAdsCallback {
        override fun onShow() {
        }

        override fun onFinish() {
            close()
        }

        override fun onResult() {
            close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle gives type 0. Only type 3 shows the diamond icon, and every
        // other type, 0 included, shows the coin.
        val type = arguments?.getInt(KEY_TYPE) ?: 0
        requireView().findViewById<ImageView>(R.id.result_image)
            .setImageResource(if (type == 3) R.drawable.icon_diamond else R.drawable.icon_coin)
        // An amount of "10" shows as "+10"; a missing amount shows "+" alone.
        requireView().findViewById<TextView>(R.id.result_text).text = "+" + (arguments?.getString(KEY_AMOUNT) ?: "")
        requireView().findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // One ad per dialog.
            it.isEnabled = false
            AdsManager.loadFullVideoAd(WeakReference(requireActivity()), adsCallback)
        }
    }

    private fun close() {
        // The ad may report back after the dialog has left its manager, and isAdded skips the
        // dismissal then. dismissAllowingStateLoss avoids failing when state has already been
        // saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
