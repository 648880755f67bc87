/*
 * Requests sign-in as soon as the dialog's view exists and writes the outcome into sign_info: the
 * formatted reward when code is 0, the server message otherwise, or a fixed failure text on any
 * exception. Success also refreshes the user info and calls mCallBack, while btn1 only dismisses.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import kotlinx.coroutines.launch

/**
 * @description 每日签到: signs in on the server (which allows it once a day) and shows the reward.
 */
class SignInDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): SignInDialogFragment {
            return SignInDialogFragment()
        }
    }

    override val layoutId: Int = R.layout.dialog_sign_in

    override val iscanCancel: Boolean = true

    /**
     * Set by the host. If it is left null, success is still shown but no one is told.
     */
    var mCallBack: DialogCallback? = null

    interface DialogCallback {
        fun onSigned()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            // dismissAllowingStateLoss does not throw if the tap comes after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        signIn()
    }

    private fun signIn() {
        val info = requireView().findViewById<TextView>(R.id.sign_info)
        // The request is tied to the view lifecycle, so closing the dialog cancels it if it is
        // still running.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = UserManager.serviceManager.getApiService().signIn()
                if (response.code == 0) {
                    // reward_type 3 is diamonds, anything else coins (as in the task list)
                    val format = getString(
                        if (response.data.reward_type == 3) R.string.sign_in_reward_diamond
                        else R.string.sign_in_reward_coin
                    )
                    info.text = String.format(format, response.data.reward_amount)
                    UserManager.refreshUserinfo()
                    mCallBack?.onSigned()
                } else {
                    // e.g. already signed in today
                    info.text = response.msg
                }
            } catch (e: Exception) {
                info.setText(R.string.sign_in_fail)
            }
        }
    }
}
