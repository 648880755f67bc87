/*
 * Fills a cancellable dialog with a title, message and two button labels taken from a DialogInfo
 * in the fragment arguments. Each button press goes to the host's callback, then the dialog
 * closes. Only newInstance sets the arguments; the bare constructor leaves them unset.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.entity.DialogInfo

/**
 * The callback comes from the constructor, so a dialog restored after its screen was built anew
 * has none, and its buttons only close it.
 */
class NormalDialogFragment(val mCallback: DialogCallback? = null) : BaseDialogFragment() {

    companion object {
        var TYPE = "TYPE"

        fun newInstance(type: DialogInfo, mCallback: DialogCallback): NormalDialogFragment {
            // The DialogInfo goes into the arguments Bundle, which the framework keeps when the
            // fragment is re-created, so the texts survive even though the callback does not.
            var bundle = Bundle()
            bundle.putParcelable(TYPE, type)
            val fragment = NormalDialogFragment(mCallback)
            fragment.arguments = bundle
            return fragment
        }

    }

    override val layoutId: Int = R.layout.dialog_normal
    override val iscanCancel: Boolean = true

    /**
     * Read once, on first use. It is null when no arguments were set, and then every text below is
     * set to null and shows empty.
     */
    private val mInfo: DialogInfo? by lazy { arguments?.getParcelable<DialogInfo>(TYPE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView = requireView().findViewById<TextView>(R.id.dialog_title)
        titleView.text = mInfo?.title
        val infoView = requireView().findViewById<TextView>(R.id.dialog_info)
        infoView.text = mInfo?.info
        val btn1View = requireView().findViewById<TextView>(R.id.btn1)
        btn1View.text = mInfo?.btn1
        val btn2View = requireView().findViewById<TextView>(R.id.btn2)
        btn2View.text = mInfo?.btn2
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
