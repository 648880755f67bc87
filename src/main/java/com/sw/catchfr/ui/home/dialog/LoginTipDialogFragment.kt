package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment

/**
 * Holds the host's callback as a constructor argument; newInstance only forwards it. A dialog
 * restored after its screen was built anew has none, and its buttons only close it.
 */
class LoginTipDialogFragment(val mCallback: DialogCallback? = null) : BaseDialogFragment() {

    companion object {
        var TYPE = "TYPE"

        fun newInstance(mCallback: DialogCallback): LoginTipDialogFragment =
            LoginTipDialogFragment(mCallback)

    }

    override val layoutId: Int = R.layout.dialog_login_tip

    override val iscanCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button notifies mCallback before dismissing. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the host has saved its state.
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            mCallback?.onConfirm()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.btn2).setOnClickListener {
            mCallback?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}
