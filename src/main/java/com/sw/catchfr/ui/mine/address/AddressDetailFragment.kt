/*
 * Shows the user's addresses as a paged, swipe-refreshable list, either to pick one for a prize
 * exchange or to open the add/edit form. Pages flow from an activity-scoped AddressDetailViewModel
 * into the adapter. The adapter's load states drive the spinner and the empty tip, and its click
 * events come back to clickItem and clickModify. The "select" argument decides what a tap and the
 * back button do.
 */
package com.sw.catchfr.ui.mine.address

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.ui.mine.prize.PrizeViewModel
import com.sw.catchfr.utils.addDivider
import com.sw.catchfr.utils.onSingleClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_address_detail.*

@AndroidEntryPoint
class AddressDetailFragment : Hilt_AddressDetailFragment() {

    // Taken from the activity, so this instance is shared with other fragments of that activity
    // and outlives this fragment's view.
    private val mViewModel: AddressDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressDetailViewModel::class.java)
    }

    private val mPrizeViewModel:PrizeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PrizeViewModel::class.java)
    }

    override val layoutId = R.layout.activity_address_detail
    private val mAdapter = AddressDetailPagedAdapter()
    private val mIsSelect:Boolean by lazy {
        // A missing "select" argument reads as false, while a stored value that is not a Boolean
        // makes the cast throw.
        if (arguments?.get("select") == null) false else arguments?.get("select") as Boolean
    }

    private fun binds() {
        bind(mViewModel.pagedListLiveData()) { pagedList ->
            mAdapter.submitData(lifecycle, pagedList)
            // Each new paging data emission returns the list to its first row.
            rv_address.scrollToPosition(0)
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            mAdapter.refresh()
        }

        // The spinner follows only the refresh state. Once a refresh ends, whether it succeeds or
        // fails, zero items show the empty tip, so a failed first load with no rows looks the same
        // as an empty list.
        bind(mAdapter.loadStateFlow.asLiveData()) { loadStates ->
            mSwipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            if (loadStates.refresh is LoadState.NotLoading || loadStates.refresh is LoadState.Error) {
                if (mAdapter.itemCount == 0) {
                    tip_view.showEmpty()
                } else {
                    tip_view.dismiss()
                }
            }
        }
        btn_back.setOnClickListener {
            // In select mode, back pops this destination; otherwise it closes the whole activity.
            if(mIsSelect) NavHostFragment.findNavController(this).navigateUp()
            else activity?.finish()
        }
        address_add_btn.onSingleClick {
            Navigation.findNavController(btn_back).navigate(R.id.action_add_address)
        }
        bind(mAdapter.observeItemEvent(),::clickItem)
        bind(mAdapter.observeModifyEvent(),::clickModify)

        bind(mViewModel.addressLiveData,::changeResults)
        bind(mViewModel.deleteLiveData,::changeResults)
    }

    private fun changeResults(results: Results<Any>){
        // Only a success reloads the list from the first page; any other result leaves it as it
        // is.
        if(results is Results.Success){
            mAdapter.refresh()
        }
    }

    /** 点击地址item  当用户选择了收货地址信息 需要返回到上一个页面并将当前选中的地址信息存储起来 提交兑换奖品时使用 */
    private fun clickItem(info: AddressInfo) {
        if(mIsSelect) {
            mPrizeViewModel.changeAddress(info)
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /** 点击修改后 跳转到添加地址页面 并将addressInfo传到下一个页面使用 */
    private fun clickModify(info: AddressInfo) {
        val bundle = bundleOf("address" to info)
        Navigation.findNavController(btn_back).navigate(R.id.action_add_address, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binds()
        rv_address.layoutManager = LinearLayoutManager(requireContext())
        rv_address.adapter = mAdapter
        rv_address.addDivider()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
