/*
 * Shows invite details in a paged carousel with copy and share buttons. On view creation the pager
 * and buttons are set up, then the view model's invite result is observed and requested. A success
 * stores the info, fills the adapter, and in the callback passed to addData moves the pager to
 * page 1 and back to 0 before hiding the loading indicator; an error hides it and toasts the
 * message. Sharing sends the current page's byteList entry and, on its callback, toasts and
 * reports success to the view model.
 */
package com.sw.catchfr.ui.mine.invite

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.sw.catchfr.R
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.binds
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.utils.copyContentToClipboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_invite_detail.*

@AndroidEntryPoint
class InviteDetailFragment : Hilt_InviteDetailFragment() {

    private val mViewModel: InviteViewModel by viewModels()
    lateinit var mAdapter: InviteViewPagerAdapter


    override val layoutId: Int
        get() = R.layout.fragment_invite_detail

    // Stays null until a Success result arrives, so copying before then puts an empty string on
    // the clipboard.
    private var mInviteInfo: InviteInfo? = null
    private fun binds() {
        binds(mViewModel.inviteLiveData, ::onInviteState)
        mViewModel.getData()
    }

    private fun initView() {
        showLoading()
        tvTitle.setText(R.string.invite_web_title)
        btn_back.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        mAdapter = InviteViewPagerAdapter(requireContext())
        viewpager.setPageTransformer(true, ZoomPageTransformer())
        viewpager.adapter = mAdapter
        // Keeps up to three pages on each side of the current one alive.
        viewpager.offscreenPageLimit = 3

        btn_copy.setOnClickListener {
            requireContext().copyContentToClipboard(mInviteInfo?.inviteMsg ?: "")
        }
        btn_share.setOnClickListener {
            UmengManager.startShare(
                requireActivity(),
                mAdapter.byteList[viewpager.currentItem]
            ) {
                Toast.makeText(MainApplication.getInstance(), R.string.share_suc, Toast.LENGTH_SHORT)
                    .show()

                mViewModel.inviteSuc()
            }
        }
    }

    private fun onInviteState(result: Results<InviteInfo>) {
        if (result is Results.Success) {
            mInviteInfo = result.data
            mAdapter.addData(result.data) {
                // The view may be gone when the callback runs, and the synthetic viewpager is then
                // null, so the callback returns early.
                if(viewpager==null){
                    return@addData
                }
                viewpager.currentItem = 1
                // Loading stays visible until this delayed step returns the pager to page 0 after
                // 50 ms; the null check repeats because the view can be destroyed during the
                // delay.
                Handler().postDelayed({
                    if(viewpager==null){
                        return@postDelayed
                    }
                    viewpager.currentItem = 0
                    hideLoading()
                }, 50)
            }


        } else if (result is Results.Error) {
            hideLoading()
            Toast.makeText(
                MainApplication.getInstance(),
                result.exception.message ?: "",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the loading indicator if the view is destroyed before any result arrives.
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before binds: onInviteState uses the lateinit mAdapter, and LiveData may
        // deliver a stored result as soon as it is observed.
        initView()
        binds()
    }


}
