/*
 * Shows a cancellable permission notice with a single button, which calls onConfirm on the host's
 * callback and then closes the dialog.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment

/**
 * A dialog restored after its screen was built anew has no callback, and its button only closes it.
 */
class PermissionDialogFragment(val mCallback: DialogCallback? = null) : BaseDialogFragment() {

    companion object {
        var TYPE = "TYPE"

        fun newInstance(mCallback: DialogCallback): PermissionDialogFragment =
            PermissionDialogFragment(mCallback)

    }

    override val layoutId: Int = R.layout.dialog_login_permission
    override val iscanCancel: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only btn1 gets a listener, so this class never calls onCancel from the interface.
        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            mCallback?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}
