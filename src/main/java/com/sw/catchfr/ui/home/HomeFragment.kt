/*
 * Builds the home screen: a banner carousel, a tab strip tied to a ViewPager of category pages,
 * and a bonus counter that opens the task page. On view creation it configures the widgets,
 * subscribes to banner, tab and user state, then asks the view model to load banners and tabs.
 * Each result arrives through a callback that fills in the matching widget. Tab appearance is kept
 * by a selection listener, with the first tab styled by hand once custom views are installed.
 */
package com.sw.catchfr.ui.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.OldAdsManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.Category
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.main.MainViewModel
import com.sw.catchfr.ui.mine.view.NumberTextView
import com.sw.catchfr.utils.toTaskPage
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private val mViewModel by viewModels<HomeViewModel>()
    /**
     * Scoped to the parent fragment, so the instance is shared with it; requireParentFragment
     * throws if this fragment is not nested, and lazy defers that lookup to first use.
     */
    private val mMainViewModel: MainViewModel by lazy { ViewModelProvider(requireParentFragment()).get(MainViewModel::class.java) }

    /**
     * Null until the first successful tab result, then replaced on each success; onTabState reads
     * it to build the custom tab views.
     */
    var adapter: HomePagerAdapter? = null

    /**
     * Styling here must stay in step with the first-tab styling in onTabState: 17f bold with the
     * bottom icon visible when selected, 15f normal with the icon hidden otherwise.
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            if (view != null) {
                val tvHeader = view.findViewById<TextView>(R.id.tv_header)
                tvHeader.setTextColor(view.resources.getColor(R.color.tab_select))
                tvHeader.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tvHeader.textSize = 17f
                // 选中显示底部图标
                val ivBottom = view.findViewById<ImageView>(R.id.iv_bottom)
                ivBottom.visibility = View.VISIBLE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            if (view != null) {
                val tvHeader = view.findViewById<TextView>(R.id.tv_header)
                tvHeader.setTextColor(view.resources.getColor(R.color.tab_unselect))
                tvHeader.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvHeader.textSize = 15f
                // 未选中隐藏底部图标
                val ivBottom = view.findViewById<ImageView>(R.id.iv_bottom)
                ivBottom.visibility = View.INVISIBLE
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    override val layoutId: Int = R.layout.fragment_home

    /**
     * Widgets are set up before subscribing, so callbacks find the banner and tab strip
     * configured, and loading starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binds()
        getData()
    }

    private fun binds() {
        LiveDataBinder.bind(this, mViewModel.bannerLiveData, this::onBannerState)
        LiveDataBinder.bind(this, mViewModel.tabLiveData, this::onTabState)
        LiveDataBinder.bind(this, UserManager.userState, this::onUserState)
    }

    private fun getData() {
        mViewModel.run {
            getBanner()
            getTab()
        }
    }

    private fun initView() {
        requireView().findViewById<com.youth.banner.Banner<Banner, HomeBannerAdapter>>(R.id.banner)?.run {
            // 设置支持生命周期
            addBannerLifecycleObserver(this@HomeFragment)
            // 设置指示器
            setIndicator(CircleIndicator(requireContext()))
            setBannerRound(20f)
            // Pages advance every 6000 ms.
            setLoopTime(6000L)
        }

        requireView().findViewById<TabLayout>(R.id.tablayout)?.run {
            // Tabs are generated from the pager's adapter and rebuilt when onTabState installs a
            // new adapter.
            setupWithViewPager(requireView().findViewById(R.id.viewpager))
            addOnTabSelectedListener(TabSelectionListener())
        }

        // Fills the counter from the current user before any userState emission arrives.
        onUserState(UserManager.getUserInfo())
        requireView().findViewById<NumberTextView>(R.id.diamond_text).setOnClickListener {
            requireActivity().toTaskPage()
        }
    }

    /**
     * Only Success is handled; other states leave the banner untouched.
     */
    private fun onBannerState(resource: Results<List<Banner>>) {
        when(resource) {
            is Results.Success -> {
                if (resource.data.isEmpty()) {
                    // With no banners, an ad goes into the separate banner2 container; the weak
                    // references let the activity and view be released while the ad loads.
                    AdsManager.loadBanner(
                        WeakReference(requireActivity()),
                        WeakReference(requireView().findViewById<FrameLayout>(R.id.banner2)),
                        OldAdsManager.BANNER_TYPE_NORMAL
                    )
                } else {
                    requireView().findViewById<com.youth.banner.Banner<Banner, HomeBannerAdapter>>(R.id.banner).run {
                        setAdapter(HomeBannerAdapter(requireActivity(), resource.data))
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * The styling loop below runs for every state, not only Success, using whichever adapter is
     * current. Example: one category hides the tab strip, three show it.
     */
    private fun onTabState(resource: Results<List<Category>>?) {
        if (resource is Results.Success) {
            val tabs = resource.data
            adapter = HomePagerAdapter(requireContext(), childFragmentManager, tabs)
            requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter

            // 只有一个栏目时隐藏表头
            requireView().findViewById<TabLayout>(R.id.tablayout).visibility =
                if (tabs.size == 1) View.GONE else View.VISIBLE
        }

        requireView().findViewById<TabLayout>(R.id.tablayout)?.run {
            for (i in 0 until tabCount) {
                // 设置自定义的tab表头项
                getTabAt(i)?.setCustomView(adapter?.getTabView(i))

                // 默认选中第一个
                if (i == 0) {
                    // During repopulation the listener saw the first tab selected before custom
                    // views existed, so its null check skipped it; the selected look is applied
                    // here instead.
                    val tab = getTabAt(i)
                    val tvHeader = tab?.customView?.findViewById<TextView>(R.id.tv_header)
                    tvHeader?.setTextColor(this@HomeFragment.resources.getColor(R.color.tab_select))
                    tvHeader?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvHeader?.textSize = 17f
                    // 选中显示底部图标
                    val ivBottom = getTabAt(i)?.customView?.findViewById<ImageView>(R.id.iv_bottom)
                    ivBottom?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onUserState(user: UserInfo?) {
        // Runs at setup and on each user state change; a null user passes null to the counter.
        requireView().findViewById<NumberTextView>(R.id.diamond_text).setText(user?.bonus_total)
    }

}
