/*
 * Shows one category's goods in a two-column paged grid. newInstance stores the category id in the
 * arguments, and the lazy live data reads it back on first use to ask the view model for a paged
 * stream. Each new view then binds that stream to the adapter under the view's own lifecycle.
 */
package com.sw.catchfr.ui.home.goodslist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.core.livedata.LiveDataBinder
import dagger.hilt.android.AndroidEntryPoint

/**
 * The goods of one category, a page of the home tab.
 */
@AndroidEntryPoint
class GoodsListFragment : Hilt_GoodsListFragment() {

    companion object {
        const val TYPE = "TYPE"

        fun newInstance(categoryId: String): GoodsListFragment {
            val fragment = GoodsListFragment()
            fragment.arguments = Bundle().apply { putString(TYPE, categoryId) }
            return fragment
        }
    }

    private val mViewModel by viewModels<GoodsViewModel>()

    override val layoutId: Int = R.layout.fragment_goods_list

    /**
     * The adapter lives as long as the fragment, so a recreated RecyclerView gets the same adapter
     * and the items it already holds.
     */
    private val mAdapter = GoodsListPagedAdapter()

    // Built once per fragment, so a page that gets its view back keeps its loaded goods.
    private val mGoodsLiveData by lazy {
        mViewModel.pagedListLiveData(arguments?.getString(TYPE) ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_goods).apply {
            // Two spans, to match the two columns ListDecoration is built for.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAdapter
            // With includeEdge and a gap s, column 0 gets left s and right s/2, and column 1 gets
            // left s/2 and right s. Every gap between and around the cells is therefore s.
            addItemDecoration(ListDecoration(requireContext(), true))
        }
        LiveDataBinder.bind(viewLifecycleOwner, mGoodsLiveData) {
            // submitData runs on the view's lifecycle, so it is cancelled when the view is
            // destroyed rather than when the fragment is.
            mAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }
}
