/*
 * Tests the home tab of the main screen against the test server. It covers the clickable banner,
 * the category tabs and their selected style, each category's goods page, opening a goods detail,
 * and the diamond balance. A second test pushes values straight into the fragment's HomeViewModel
 * live data to reach cases the server data does not produce: a single category, and no banner
 * entries. openHome empties the queue of started activities first, so every later
 * nextStartedActivity check matches one of the test's own taps.
 */
package com.sw.catchfr.ui.home

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.Category
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity
import com.sw.catchfr.ui.home.goodslist.GoodsListFragment
import com.sw.catchfr.ui.main.openMainWithoutGuide
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    private fun openHome(): HomeFragment {
        val main = openMainWithoutGuide(app).get()
        // Each call to nextStartedActivity removes one queued intent, so the loop ends once the
        // queue is empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    /** The tab's title and whether it has the selected style (colour, bold, 17sp, bottom mark) or the unselected one. */
    private fun TabLayout.style(i: Int): String {
        val view = getTabAt(i)!!.customView!!
        val title = view.findViewById<TextView>(R.id.tv_header)
        // textSize is in pixels, so the expected value is sp times scaledDensity; for example,
        // 17sp at a scaledDensity of 2 gives 34.
        val selected = title.currentTextColor == ContextCompat.getColor(app, R.color.tab_select) && title.typeface?.style == Typeface.BOLD &&
            title.textSize == 17 * app.resources.displayMetrics.scaledDensity &&
            view.findViewById<ImageView>(R.id.iv_bottom).visibility == View.VISIBLE
        val unselected = title.currentTextColor == ContextCompat.getColor(app, R.color.tab_unselect) && title.typeface?.style != Typeface.BOLD &&
            title.textSize == 15 * app.resources.displayMetrics.scaledDensity &&
            view.findViewById<ImageView>(R.id.iv_bottom).visibility == View.INVISIBLE
        // A tab matching neither style completely gets "?", so a half-applied style fails the list
        // comparison.
        return title.text.toString() + if (selected) "+" else if (unselected) "-" else "?"
    }

    private fun HomeFragment.goods(categoryId: String): RecyclerView =
        childFragmentManager.fragments.first { it.arguments?.getString(GoodsListFragment.TYPE) == categoryId }
            .requireView().findViewById(R.id.rv_goods)

    @Test fun homeTabShowsBannerCategoriesGoodsAndDiamonds() {
        val home = openHome()
        val view = home.requireView()
        val banner = view.findViewById<com.youth.banner.Banner<Banner, HomeBannerAdapter>>(R.id.banner)
        // realCount is the banner's number of entries, here 2.
        waitFor { banner.realCount == 2 }
        // The ViewPager2's first child is its inner RecyclerView, which is the only way to reach
        // the view holder of the page on screen.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val tabs = view.findViewById<TabLayout>(R.id.tablayout)
        // Waiting for the second tab's custom view ensures that style can read both tabs.
        waitFor { tabs.tabCount == 2 && tabs.getTabAt(1)!!.customView != null }
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("Plush+", "Figures-"), listOf(tabs.style(0), tabs.style(1)))
        val plush = home.goods("1")
        // Category "1" holds three goods, and the first is "Bear".
        waitFor { plush.adapter!!.itemCount == 3 && plush.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Bear", plush.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_name).text)

        tabs.getTabAt(1)!!.view.performClick()
        // A tab tap also moves the pager to that tab's page, here index 1.
        assertEquals(1, view.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals(listOf("Plush-", "Figures+"), listOf(tabs.style(0), tabs.style(1)))
        val figures = home.goods("2")
        waitFor { figures.adapter!!.itemCount == 2 && figures.findViewHolderForAdapterPosition(0) != null }
        figures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the goods id, "21" for the first figure, under
        // GoodsDetailActivity.TYPE.
        assertEquals("21", detail.getStringExtra(GoodsDetailActivity.TYPE))

        val diamonds = view.findViewById<TextView>(R.id.diamond_text)
        // The diamond balance arrives on its own request, so the test waits for "100" before
        // tapping it.
        waitFor { diamonds.text.toString() == "100" }
        diamonds.performClick()
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun oneCategoryHidesTheStripAndNoBannerShowsTheAdInBanner2() {
        val home = openHome()
        val view = home.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tablayout)
        waitFor { tabs.tabCount == 2 }
        // Gets the view model from the fragment's own store, so the values set below reach the
        // observers the fragment registered.
        val model = ViewModelProvider(home).get(HomeViewModel::class.java)
        (model.tabLiveData as MutableLiveData).value = Results.Success(listOf(Category("2", "Figures")))
        assertEquals(View.GONE, tabs.visibility)
        // The strip is hidden, but the only remaining tab is still built and styled as selected.
        assertEquals(listOf("Figures+"), listOf(tabs.style(0)))

        (model.bannerLiveData as MutableLiveData).value = Results.Success(emptyList())
        val banner2 = view.findViewById<FrameLayout>(R.id.banner2)
        // An empty banner list leads to an ad being placed in banner2, which takes its own time to
        // appear.
        waitFor { banner2.childCount > 0 }
        assertEquals("AD", (banner2.getChildAt(0) as TextView).text)
    }
}
