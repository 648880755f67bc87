/*
 * Shows the paged history of the goods detail, read from the GoodsDetailViewModel that the host
 * activity owns. Each PagingData that arrives is submitted to one adapter, and the list then jumps
 * back to its first row.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.core.livedata.observe
import com.sw.catchfr.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_detail_history.*

@AndroidEntryPoint
class DetailHistoryFragment : Hilt_DetailHistoryFragment() {

    // Scoped to requireActivity(), so sibling fragments share the same ViewModel; lazy delays the
    // lookup until the fragment is attached.
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GoodsDetailViewModel::class.java)
    }

    override val layoutId: Int = R.layout.fragment_detail_history

    // Created once per fragment instance, so it outlives a rebuilt view and is attached again in
    // onViewCreated.
    private val mAdapter = GoodsHistoryPagedAdapter()

    private fun binds() {

        observe(this, mViewModel.pagedHistoryListLiveData()) {
            mAdapter.submitData(lifecycle, it)
            //提交新数据后滚动到顶部
            rv_history.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binds()
        rv_history.layoutManager = LinearLayoutManager(requireContext())
        rv_history.adapter = mAdapter
        rv_history.setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
