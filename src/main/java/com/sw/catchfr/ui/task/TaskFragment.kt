package com.sw.catchfr.ui.task

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.BannerViewState
import com.sw.catchfr.entity.TaskInfo
import com.sw.catchfr.ui.home.HomeBannerAdapter
import com.sw.catchfr.ui.home.dialog.SignInDialogFragment
import com.sw.catchfr.utils.jumpPage
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * The task list (tab 3 of MainActivity, and TaskActivity's content): banner, tasks grouped by
 * type, and the first-run guide on the first task button.
 */
@AndroidEntryPoint
class TaskFragment : Hilt_TaskFragment() {
    private val mViewModel by viewModels<TaskViewModel>()
    override val layoutId = R.layout.fragment_task
    lateinit var mAdapter: TaskPagedAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = TaskPagedAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.task_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        binds()
    }

    private fun binds() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.task_refresh).setOnRefreshListener {
            mAdapter.refresh()
            mViewModel.getBanner()
        }
        LiveDataBinder.bind(this, mAdapter.loadStateFlow.asLiveData()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.task_refresh).isRefreshing =
                it.refresh is LoadState.Loading
        }
        LiveDataBinder.bind(this, mViewModel.pagedListLiveData) {
            mAdapter.submitData(lifecycle, it)
        }
        LiveDataBinder.bind(this, mViewModel.bannerLiveData, ::onBannerState)
        LiveDataBinder.bind(this, mViewModel.rewardLiveData, ::onRewardState)
        LiveDataBinder.bind(this, mAdapter.observeItemEvent(), ::clickItem)
        mViewModel.getBanner()
    }

    private fun onBannerState(state: BannerViewState) {
        val banner = requireView().findViewById<com.youth.banner.Banner<Banner, HomeBannerAdapter>>(R.id.task_banner)
        val list = state.success
        if (list.isNullOrEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            banner.setAdapter(HomeBannerAdapter(requireActivity(), list))
        }
    }

    /**
     * Status 0: not done yet, its link leads to where it is done. Status 1: done, the reward is
     * claimed. Any other status (claimed) does nothing.
     */
    private fun clickItem(info: TaskInfo) {
        when (info.taskUser.status) {
            0 -> requireActivity().jumpPage(info.linkUrl, object : AdsManager.AdsPlayResult {
                override fun onError() {
                }

                override fun onReward() {
                    mAdapter.refresh()
                }
            }, object : SignInDialogFragment.DialogCallback {
                override fun onSigned() {
                    mAdapter.refresh()
                }
            })
            1 -> mViewModel.getTaskReward(info.id)
        }
    }

    private fun onRewardState(results: Results<TaskInfo>) {
        when (results) {
            is Results.Success -> {
                UserManager.refreshUserinfo()
                mAdapter.refresh()
                TaskResultDialogFragment.newInstance(results.data).show(childFragmentManager, "taskresult")
            }
            is Results.Error -> Toast.makeText(
                requireContext(), results.exception.message ?: "", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * In MainActivity's pager every tab resumes; only the visible one asks for the guide.
     */
    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            mAdapter.showGuide(WeakReference(requireActivity()))
        }
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The adapter decides whether the guide is shown; this asks each time the tab shows.
        if (isVisibleToUser && ::mAdapter.isInitialized) {
            mAdapter.showGuide(WeakReference(requireActivity()))
        }
    }
}
