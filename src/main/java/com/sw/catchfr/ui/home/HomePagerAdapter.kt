/*
 * Builds the home tabs from a category list: the count, titles and pages all read the same tabs
 * list, and each page is a GoodsListFragment for that category's id.
 */
package com.sw.catchfr.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sw.catchfr.R
import com.sw.catchfr.entity.Category
import com.sw.catchfr.ui.home.goodslist.GoodsListFragment

/**
 * One goods list page per category.
 */
class HomePagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val tabs: List<Category>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for this
     * position yet.
     */
    override fun getItem(position: Int): Fragment = GoodsListFragment.newInstance(tabs[position].id)

    override fun getPageTitle(position: Int): CharSequence = tabs[position].name

    /**
     * The custom tab view, in its unselected style.
     */
    fun getTabView(position: Int): View {
        // With a null parent, the layout's root params are dropped until the caller attaches the
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_header, null)
        view.findViewById<TextView>(R.id.tv_header).text = getPageTitle(position)
        return view
    }
}
