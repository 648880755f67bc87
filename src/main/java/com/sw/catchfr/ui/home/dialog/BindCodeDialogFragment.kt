/*
 * Lets the user enter an invite code and submit it through the MainViewModel shared with the host
 * activity. The bind button sends the trimmed text of bind_et to bindInviteCode, and the result
 * comes back through bindLiveData, which this dialog observes from onViewCreated. A Success closes
 * the dialog. Any other result shows a failure toast and leaves the dialog open so the user can
 * retry.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.ui.main.MainViewModel

/**
 * @description 绑定邀请码弹窗
 */
class BindCodeDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): BindCodeDialogFragment {
            return BindCodeDialogFragment()
        }
    }


    override val layoutId: Int = R.layout.dialog_bind_code

    override val iscanCancel: Boolean = false

    /**
     * The provider is scoped to the activity, so this is the same MainViewModel instance the
     * activity and its other fragments get. The first use needs the fragment attached, or
     * requireActivity throws.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timber.log.Timber.d("onViewCreated!!")
        //观察绑定结果
        LiveDataBinder.from(this, mViewModel.bindLiveData) {
            onBindState(it)
        }
        requireView().findViewById<TextView>(R.id.bind_btn).setOnClickListener {
            //绑定邀请码
            mViewModel.bindInviteCode(requireView().findViewById<EditText>(R.id.bind_et).text.toString().trim())
        }
    }

    /**
     * 绑定结果观察
     */
    private fun onBindState(bindState: Results<Any>) {
        // Every result that is not Success, whatever its kind, gets the same failure toast.
        if (bindState is Results.Success) {
            dismissAllowingStateLoss()
        } else {
            Toast.makeText(
                MainApplication.getContext(),
                R.string.bind_code_dialog_fail,
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
