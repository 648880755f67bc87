/*
 * Shows a non-cancellable login dialog. Two links in it open the user agreement and privacy policy
 * pages, and its confirm and cancel buttons report to the host's callback before the dialog
 * closes.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.ui.web.WebActivity

/**
 * Same confirm and cancel contract as LoginTipDialogFragment, except the cancel button has the id
 * btncancel; restored without a callback, it too only closes.
 */
class LoginYinsiDialogFragment(val mCallback: DialogCallback? = null) : BaseDialogFragment() {

    companion object {
        var TYPE = "TYPE"

        fun newInstance(mCallback: DialogCallback): LoginYinsiDialogFragment =
            LoginYinsiDialogFragment(mCallback)

    }

    override val layoutId: Int = R.layout.dialog_login_yinsi

    /**
     * False here, as in the login tip dialog, so the two buttons are meant to be the way out.
     */
    override val iscanCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title5).setOnClickListener {
            // The links open a page and leave the dialog showing, unlike the two buttons below.
            WebActivity.openUserAgreement(requireContext())
        }
        requireView().findViewById<TextView>(R.id.title6).setOnClickListener {
            WebActivity.openPrivacyPolicy(requireContext())
        }
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            // The callback runs before the dismiss, so the host acts while the dialog is still
            // attached. dismissAllowingStateLoss lets the close go through even after the host's
            // state has been saved.
            mCallback?.onConfirm()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.btncancel).setOnClickListener {
            mCallback?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}
