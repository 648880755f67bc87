package com.sw.catchfr.ui.task

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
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
import com.sw.catchfr.ui.main.MainViewModel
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
    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = TaskPagedAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.task_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // The guide's row exists only once a new list is laid out, so the guide is asked for then too.
            mAdapter.addOnPagesUpdatedListener { doOnNextLayout { showGuideIfVisible() } }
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
                    onTaskDone()
                }
            }, object : SignInDialogFragment.DialogCallback {
                override fun onSigned() {
                    onTaskDone()
                }
            })
            1 -> mViewModel.getTaskReward(info.id)
        }
    }

    /** The list shows the task's new state; the guided task (step 2) hands the guide on to the Go tab. */
    private fun onTaskDone() {
        mAdapter.refresh()
        if (UserManager.guideStep == 2) {
            UserManager.guideStep = 4
            mMainViewModel.changeTab(2)
        }
    }

    private fun onRewardState(results: Results<TaskInfo>) {
        when (results) {
            is Results.Success -> {
                UserManager.refreshUserinfo()
                onTaskDone()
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
    override fun onResume() {
        super.onResume()
        showGuideIfVisible()
    }

    @Suppress("DEPRECATION")
    private fun showGuideIfVisible() {
        if (isResumed && userVisibleHint) {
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
