/*
 * Shows a dialog that cannot be cancelled and displays the image of the PopupEntity handed in
 * through newInstance. Tapping the image opens the entity's link, reports the click through the
 * activity-scoped HomeViewModel and dismisses the dialog. Tapping close dismisses it and reports
 * the close.
 */
package com.sw.catchfr.ui.home.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.entity.PopupEntity
import com.sw.catchfr.ui.home.HomeViewModel
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.utils.loadwithError

class PopupDialogFragment : BaseDialogFragment(){
    override val layoutId: Int = R.layout.dialog_popup
    override val iscanCancel: Boolean = false
    /**
     * Scoped to the activity, so calls reach the host screen's HomeViewModel instance rather than
     * one owned by this dialog.
     */
    private val mViewModel by lazy { ViewModelProvider(requireActivity()).get(HomeViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.activity_img).loadwithError(mPopupInfo?.image)
        requireView().findViewById<ImageView>(R.id.activity_img).setOnClickListener { mPopupInfo?.apply {
            requireActivity().jumpPage(linkUrl)
            mViewModel.clickBanner(id)
            dismissAllowingStateLoss()
        } }
        requireView().findViewById<ImageView>(R.id.close_activity).setOnClickListener {
            dismissAllowingStateLoss()
            mPopupInfo?.apply {  mViewModel.closeBanner(id) }
        }
    }
    companion object{
        var TYPE="TYPE"

        /**
         * Use this to create the dialog: mPopupInfo reads the entity from the arguments under
         * TYPE, and without it both handlers do nothing.
         */
        fun newInstance(type: PopupEntity): PopupDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(TYPE,type)
            val fragment = PopupDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first use in onViewCreated; it is null when the arguments are missing.
     */
    private val mPopupInfo by lazy {
        arguments?.getParcelable<PopupEntity>(TYPE)
    }


}
