/*
 * Shows the prizes chosen for shipping, with editable remarks, and the delivery address, then
 * submits the shipping request. The list and the address come from the activity-scoped
 * PrizeViewModel, which the address screen also reaches. Remark edits flow from the adapter's
 * LiveData into changeRemark, and a newly picked address arrives through addressLiveData.
 * Submitting calls requestOrder, and requestLiveData reports the outcome to onRequest, which on
 * success clears the selection and navigates up.
 */
package com.sw.catchfr.ui.mine.prize

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.entity.RequestOrder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_request_order.*

/**
 * The shipping request: the selected prizes with their remarks and the delivery address.
 */
@AndroidEntryPoint
class RequestOrderFragment : Hilt_RequestOrderFragment() {
    override val layoutId: Int = R.layout.fragment_request_order

    // Scoped to the activity, so the selection and address set on other screens are the same
    // instance here.
    private val mViewModel: PrizeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PrizeViewModel::class.java)
    }

    private fun binds() {
        val adapter = RequestOrderAdapter(mViewModel.mSelectListData)
        rv_request.layoutManager = LinearLayoutManager(requireContext())
        rv_request.adapter = adapter
        adapter.observeModifyEvent().observe(viewLifecycleOwner) { mViewModel.changeRemark(it) }

        // Draws the address the view model already holds before observing later changes.
        showAddress(mViewModel.mAddressInfo)
        mViewModel.addressLiveData.observe(viewLifecycleOwner) { showAddress(it) }
        mViewModel.requestLiveData.observe(viewLifecycleOwner) { onRequest(it) }

        btn_back.setOnClickListener { Navigation.findNavController(btn_back).navigateUp() }
        address_layout.setOnClickListener {
            // The address list in select mode hands the chosen address back through PrizeViewModel.
            Navigation.findNavController(btn_back).navigate(R.id.action_select_address, bundleOf("select" to true))
        }
        btn_submit.setOnClickListener {
            // An empty id means no address is set yet, so the request is not sent and a tip is
            // shown instead.
            if (mViewModel.mAddressInfo.id.isEmpty()) {
                Toast.makeText(requireContext(), R.string.prize_address_tip, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mViewModel.requestOrder(mViewModel.mAddressInfo.id, mViewModel.mSelectListData)
        }
    }

    private fun showAddress(info: AddressInfo) {
        if (info.id.isEmpty()) {
            address_empty.visibility = View.VISIBLE
            address_name.text = ""
            address_phone.text = ""
            address_info.text = ""
        } else {
            address_empty.visibility = View.GONE
            address_name.text = info.name
            address_phone.text = info.phone
            // Parts are joined with single spaces: province A, city B, area C and address D give
            // "A B C D".
            address_info.text = info.province + " " + info.city + " " + info.area + " " + info.address
        }
    }

    private fun onRequest(results: Results<RequestOrder>) {
        if (results is Results.Success) {
            Toast.makeText(requireContext(), R.string.prize_request_suc, Toast.LENGTH_SHORT).show()
            // The requested prizes leave the list once the view model reloads it.
            mViewModel.selectAll(false)
            // Redraws the rows after the selection has been cleared.
            rv_request.adapter?.notifyDataSetChanged()
            Navigation.findNavController(btn_back).navigateUp()
        } else if (results is Results.Error) {
            // A null exception message shows an empty toast.
            Toast.makeText(requireContext(), results.exception.message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binds()
    }
}
