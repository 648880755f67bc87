/*
 * Hosts a five-page ViewPager under a bottom navigation bar and keeps the two in step. Navigation
 * taps, the Go button and tab-change events from the activity-scoped MainViewModel all set the
 * page index without animation, while swipes update which navigation item is checked. After the
 * views are wired, it asks the ViewModel for popup data and shows one dialog per popup entry it
 * receives.
 */
package com.sw.catchfr.ui.main

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.adapter.ViewPagerAdapter
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.entity.PopupViewState
import com.sw.catchfr.ui.go.GoFragment
import com.sw.catchfr.ui.home.HomeFragment
import com.sw.catchfr.ui.home.dialog.PopupDialogFragment
import com.sw.catchfr.ui.mine.MineFragment
import com.sw.catchfr.ui.rank.RankFragment
import com.sw.catchfr.ui.task.TaskFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_main.*

@SuppressLint("CheckResult")
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    override val layoutId: Int = R.layout.activity_main

    private val mViewModel: MainViewModel by lazy {
        // Scoping to requireActivity() gives this fragment the same MainViewModel instance as
        // other fragments of the same activity.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private var isPortMode: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPortMode = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        initView()
        // initView runs first so the LiveData observers are bound before initData requests popup
        // data.
        initData()
    }

    private fun initData() {
        mViewModel.refreshPopup()
        mViewModel.getPopup()
        UserManager.refreshUserinfo()
    }

    private fun initView() {
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, listOf(
            HomeFragment(),
            RankFragment(),
            GoFragment(),
            TaskFragment(),
            MineFragment()
        ))
        // With five pages, a limit of four keeps every page alive, so switching tabs never
        // recreates a page.
        viewPager.offscreenPageLimit = 4
        bindsPortScreen()
        btn_go.setOnClickListener {
            // Index 2 is GoFragment in the adapter list above.
            viewPager.setCurrentItem(2, false);
        }
        bind(mViewModel.popupLiveData, ::onPopupState)
        bind(mViewModel.changeTabLiveData, ::onTabChange)
    }

    private fun onPopupState(popupViewState: PopupViewState) {
        popupViewState.popupInfo?.forEach {
            // Each popup entry opens its own dialog, all under the same tag; a null list shows
            // nothing.
            PopupDialogFragment.newInstance(it).show(childFragmentManager, "fragmentDialog")
        }
    }

    private fun bindsPortScreen() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                onPageSelectChanged(position)
            }
        })
        navigation.setOnNavigationItemSelectedListener {
            onBottomNavigationSelectChanged(it)
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
    }

    private fun onBottomNavigationSelectChanged(menuItem: MenuItem) {
        // These indices must match the adapter's list order: home 0, repos 1, game 2, task 3,
        // profile 4.
        when (menuItem.itemId) {
            R.id.nav_game -> {
                viewPager.setCurrentItem(2, false);
            }
            R.id.nav_home -> {
                viewPager.setCurrentItem(0, false);
            }
            R.id.nav_profile -> {
                viewPager.setCurrentItem(4, false);
            }
            R.id.nav_repos -> {
                viewPager.setCurrentItem(1, false);
            }
            R.id.nav_task -> {
                viewPager.setCurrentItem(3, false);
            }
            else -> {
            }
        }
    }

    private fun onTabChange(position: Int) {
        viewPager.setCurrentItem(position, false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onPageSelectChanged(position: Int) {
        // Only items 0 through position are touched, e.g. position 2 unchecks items 0 and 1 and
        // checks item 2, leaving items 3 and 4 as they are.
        for (index in 0..position) {
            if (navigation.visibility == View.VISIBLE) {
                this.navigation.menu.getItem(index).isChecked = position == index
            }
        }
    }

}
