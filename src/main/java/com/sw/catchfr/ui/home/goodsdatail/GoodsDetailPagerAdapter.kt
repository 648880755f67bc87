/*
 * Builds the two goods detail tabs from one title array. Position 0 is DetailImageFragment and
 * every other position is DetailHistoryFragment, while the titles and tab views read the same
 * string resources.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sw.catchfr.R

/**
 * The detail tabs: the goods images and the exchange history.
 */
class GoodsDetailPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(R.string.good_detail_tab_image, R.string.good_detail_tab_history)

    /**
     * Adding a tab needs both a title here and a branch in getItem.
     */
    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment =
        if (position == 0) DetailImageFragment() else DetailHistoryFragment()

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    /**
     * The custom tab view, in its unselected style.
     */
    fun getTabView(position: Int): View {
        // A null parent drops the root's layout params until the caller attaches the view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_header, null)
        view.findViewById<TextView>(R.id.tv_header).text = getPageTitle(position)
        return view
    }
}
