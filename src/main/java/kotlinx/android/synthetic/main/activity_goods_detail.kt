/*
 * Typed lookups by id for the goods detail screen: name, prices, image, action buttons, comment
 * list, and a tab bar with its pager. Each read searches the view tree anew.
 */
package kotlinx.android.synthetic.main.activity_goods_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sw.catchfr.R

val Activity.rv_comment: RecyclerView get() = findViewById(R.id.rv_comment)
val Activity.detail_name: TextView get() = findViewById(R.id.detail_name)
val Activity.detail_money: TextView get() = findViewById(R.id.detail_money)
val Activity.detail_money_real: TextView get() = findViewById(R.id.detail_money_real)
val Activity.detail_img: ImageView get() = findViewById(R.id.detail_img)
val Activity.charge_btn: View get() = findViewById(R.id.charge_btn)
val Activity.comment_btn: View get() = findViewById(R.id.comment_btn)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
/**
 * The tab bar and pager are found separately, and nothing here links them to each other.
 */
val Activity.detail_tab: TabLayout get() = findViewById(R.id.detail_tab)
val Activity.detail_viewpager: ViewPager get() = findViewById(R.id.detail_viewpager)
