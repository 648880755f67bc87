/*
 * Shows one toy of the go list in a recycled row and reports taps through a shared LiveData. binds
 * fills in the picture, title, room count, coin and diamond prices and a hot or new tag, then
 * installs a ToyClickListener that carries the observer and the item. showGuide lays a click guide
 * over the row. A tap on that guide first records the guide step and then becomes a real click, so
 * the same listener handles both kinds of tap.
 */
package com.sw.catchfr.ui.go

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.ui.view.guideview.GuideBuilder
import com.sw.catchfr.utils.dp2px
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.loadwithError
import com.sw.catchfr.utils.showGuide
import com.sw.catchfr.widget.guide.component.ClickGuideComponent

class GoPagedViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private val ivToy: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_name)
    private val tvTag: TextView = view.findViewById(R.id.item_tag_text)
    private val ivTag: ImageView = view.findViewById(R.id.item_tag_img)
    private val llTag: LinearLayout = view.findViewById(R.id.goods_tag)
    private val tvCount: TextView = view.findViewById(R.id.item_count_text)
    private val tvCoin: TextView = view.findViewById(R.id.item_coin)
    private val tvBonus: TextView = view.findViewById(R.id.item_bouns)
    private val tvInfo: TextView = view.findViewById(R.id.item_info)

    /**
     * position is not read. Every view is written on each call, including the tag's visibility, so
     * a recycled row keeps nothing from its earlier item.
     */
    fun binds(data: GoToys, position: Int, observer: MutableLiveData<GoToys>) {
        ivToy.loadwithError(data.image)
        tvName.text = data.title
        tvCount.text = String.format(getStringText(R.string.go_goods_count), data.roomCount)
        tvInfo.text = data.sub_title
        tvCoin.text = String.format(getStringText(R.string.go_coin_every), data.coin)
        tvBonus.text = String.format(getStringText(R.string.go_diamond_every), data.bonus)
        // hot is checked before new, so an item flagged "10" for both shows only the hot tag.
        when {
            data.hot == "10" -> {
                llTag.visibility = View.VISIBLE
                ivTag.setImageResource(R.drawable.hot)
                tvTag.setTextColor(getIntColor(R.color.goods_tag_hot))
                tvTag.setText(R.string.goods_tag_hot)
            }
            // Only the exact string "10" counts, so any other value of new falls to the else
            // branch and hides the tag.
            data.new == "10" -> {
                llTag.visibility = View.VISIBLE
                ivTag.setImageResource(R.drawable.icon_new)
                tvTag.setTextColor(getIntColor(R.color.goods_tag_new))
                tvTag.setText(R.string.goods_tag_new)
            }
            else -> llTag.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a click always reports the item currently
        // bound, not an earlier one.
        view.setOnClickListener(ToyClickListener(observer, data))
    }

    /**
     * Tapping the guide overlay counts as tapping this item.
     */
    fun showGuide(activity: Activity) {
        // The overlay is built around this row's view with a ClickGuideComponent, and 12dp
        // converted to pixels is passed as its padding.
        view.showGuide(
            activity,
            ClickGuideComponent(),
            listener = object : GuideBuilder.GuideListener {
                override fun onClick() {
                    // The guide step is saved before performClick, so the click handler already
                    // sees step 5.
                    UserManager.guideStep = 5
                    view.performClick()
                }
            },
            padding = 12f.dp2px()
        )
    }
}
