/*
 * Shows a two-column, pull-to-refresh grid of paged toys under a banner carousel, plus the user's
 * coin count. onViewCreated creates the adapter before binds(), because binds() subscribes to the
 * adapter's load state and item events. After that it attaches the adapter to the RecyclerView.
 * Paged data from the view model goes into the adapter, the adapter's refresh state drives the
 * swipe spinner, and item taps open a room screen. Banner results either fill the carousel or,
 * when the list is empty, load an ad into a second container.
 */
package com.sw.catchfr.ui.go

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.OldAdsManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.go.room.RoomActivity
import com.sw.catchfr.ui.home.HomeBannerAdapter
import com.sw.catchfr.ui.home.goodslist.ListDecoration
import com.sw.catchfr.ui.mine.view.NumberTextView
import com.sw.catchfr.utils.initRecycler
import com.sw.catchfr.utils.toTaskPage
import com.youth.banner.Banner
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class GoFragment : Hilt_GoFragment() {
    /**
     * Fragment-scoped view model that supplies the banner results and the paged toy data.
     */
    private val mViewModel by viewModels<GoViewModel>()
    override val layoutId = R.layout.fragment_go
    /**
     * Assigned only in onViewCreated, so setUserVisibleHint checks isInitialized because it can
     * run before that.
     */
    lateinit var mAdapter: GoPagedAdapter

    /**
     * Must run after mAdapter is assigned. getBanner is called last, so the banner observer is
     * already registered when the result arrives.
     */
    private fun binds() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {
            // Reloads paging from the first page; the loadStateFlow binding below clears the
            // spinner.
            mAdapter.refresh()
        }
        requireView().findViewById<Banner<com.sw.catchfr.entity.Banner, HomeBannerAdapter>>(R.id.banner)?.apply {
            addBannerLifecycleObserver(this@GoFragment)
            // Six seconds between slides.
            setLoopTime(6000)
        }

        requireView().findViewById<NumberTextView>(R.id.coin_text).setOnClickListener {
            requireActivity().toTaskPage()
        }

        LiveDataBinder.bind(this, mViewModel.bannerLiveData, ::onBannerState)

        // The spinner shows only while the refresh load is Loading, so appending pages at the end
        // of the list never shows it.
        LiveDataBinder.bind(this, mAdapter.loadStateFlow.asLiveData()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing =
                it.refresh is LoadState.Loading
        }

        LiveDataBinder.bind(this, mViewModel.pagedListLiveData) {
            // Each new PagingData replaces the whole list, so the grid then scrolls back to its
            // first item.
            mAdapter.submitData(lifecycle, it)
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
        }

        LiveDataBinder.bind(this, mAdapter.observeItemEvent(), ::clickItem)
        // Keeps the coin text in step with user changes; onViewCreated also fills it once
        // directly.
        LiveDataBinder.bind(this, UserManager.userState, ::onUserState)
        mViewModel.getBanner()
    }

    private fun clickItem(toys: GoToys) {
        RoomActivity.start(requireContext(), toys)
    }

    private fun onBannerState(results: Results<List<com.sw.catchfr.entity.Banner>>) {
        // Results that are not Success are ignored, which leaves the banner as it was.
        if (results is Results.Success) {
            if (results.data.isEmpty()) {
                // No banner data: show an ad in the fallback container instead
                AdsManager.loadBanner(WeakReference(requireActivity()), WeakReference(requireView().findViewById<FrameLayout>(R.id.banner2)),OldAdsManager.BANNER_TYPE_NORMAL)
            } else {
                requireView().findViewById<Banner<com.sw.catchfr.entity.Banner, HomeBannerAdapter>>(R.id.banner).apply {
                    setAdapter(HomeBannerAdapter(requireActivity(), results.data))
                }
            }
        }
    }

    private fun onUserState(info: UserInfo?) {
        // A null user passes a null total to the coin text.
        requireView().findViewById<NumberTextView>(R.id.coin_text).setText(info?.coin_total)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = GoPagedAdapter(requireActivity())
        binds()

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // Two items per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAdapter
            initRecycler()
            addItemDecoration(ListDecoration(requireContext(), true))
        }

        // Fills the coin count at creation from the stored user info, without waiting for the
        // userState binding.
        onUserState(UserManager.getUserInfo())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The adapter decides whether the guide is shown; this only asks each time the page
        // becomes visible once the view, and with it the adapter, exists (a pager may tell it
        // before).
        if(isVisibleToUser && ::mAdapter.isInitialized) {
            mAdapter.showGuide(WeakReference(requireActivity()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
