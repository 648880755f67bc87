/*
 * Lists the goods detail's images vertically, taking them from the detail LiveData of the
 * activity-scoped GoodsDetailViewModel. The adapter is created in onViewCreated before binds()
 * registers the observer, because the observer calls addImages on it and the lateinit field would
 * throw if it ran first.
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
import kotlinx.android.synthetic.main.fragment_detail_image.*

@AndroidEntryPoint
class DetailImageFragment : Hilt_DetailImageFragment() {

    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GoodsDetailViewModel::class.java)
    }

    override val layoutId: Int = R.layout.fragment_detail_image

    // One per view: a view built again gets the detail's images anew, into an empty list.
    private lateinit var mAdapter: GoodsImageAdapter

    private fun binds() {
        // Each emission passes the detail's images to addImages; an emission whose detailInfo is
        // null adds nothing.
        observe(this, mViewModel.detailLiveData) {
            //图片设置
            it.detailInfo?.apply {
                mAdapter.addImages(images)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        rv_image.layoutManager = layoutManager
        mAdapter = GoodsImageAdapter()
        rv_image.adapter = mAdapter
        rv_image.setup()
        // This must stay after mAdapter is assigned, since the observer can fire as soon as it is
        // registered.
        binds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
