/*
 * Loads the won prizes into a check list, keeps the check-all box in step with the shared
 * selection, and moves on only when something is selected. Every redraw goes through showList,
 * which reads the latest detail result and the view model's selection. This keeps the list and
 * check-all consistent after a load, a single toggle or a check-all.
 */
package com.sw.catchfr.ui.mine.prize

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.entity.PrizeInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_my_prize.*

/**
 * The prizes the user has won; some or all are selected and sent on to RequestOrderFragment.
 */
@AndroidEntryPoint
class MyPrizeFragment : Hilt_MyPrizeFragment() {
    override val layoutId: Int = R.layout.fragment_my_prize

    // Activity scope: RequestOrderFragment and the address picker read the same selection.
    private val mViewModel: PrizeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PrizeViewModel::class.java)
    }

    // The listener runs only from a bound row, when check_all exists; the value selectItem returns
    // sets the check-all box.
    private val mAdapter = PrizeAdapter(object : PrizeAdapter.OnPrizeCheckListener {
        override fun onCheck(entity: PrizeEntity, isChecked: Boolean) {
            check_all.isChecked = mViewModel.selectItem(entity, isChecked)
        }
    })

    private fun binds() {
        mViewModel.detailLiveData.observe(viewLifecycleOwner) { onDetail(it) }
        btn_back.setOnClickListener { activity?.finish() }
        check_all.setOnClickListener {
            // By the time this runs, the click has already flipped the box, so the new state is
            // passed on. showList then redraws the rows, because the adapter does not see the
            // selection change.
            mViewModel.selectAll(check_all.isChecked)
            showList()
        }
        btn_request.setOnClickListener {
            if (mViewModel.mSelectListData.isEmpty()) {
                Toast.makeText(requireContext(), R.string.prize_select_tip, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Navigation.findNavController(btn_back).navigate(R.id.action_request_order)
        }
    }

    private fun onDetail(results: Results<PrizeInfo>) {
        if (results is Results.Success) {
            showList()
        } else if (results is Results.Error) {
            Toast.makeText(requireContext(), results.exception.message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showList() {
        val results = mViewModel.detailLiveData.value
        val list = if (results is Results.Success) results.data.list else emptyList()
        mAdapter.setData(list, mViewModel.mSelectListData)
        // The box is checked only when every prize is selected: 3 prizes with 3 selected give
        // true, and an empty list gives false.
        check_all.isChecked = list.isNotEmpty() && mViewModel.mSelectListData.size == list.size
        if (list.isEmpty()) tip_view.showEmpty() else tip_view.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_prize.layoutManager = LinearLayoutManager(requireContext())
        rv_prize.adapter = mAdapter
        // The observers are set before getData, so its result reaches onDetail.
        binds()
        mViewModel.getData()
    }
}
