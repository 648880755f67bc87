/*
 * Holds the three views of a goods cell, found once when the holder is created, and fills them
 * from one GoodsToys on each bind.
 */
package com.sw.catchfr.ui.home.goodslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GoodsToys
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.loadCircleCornerWithError

class GoodsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val ivGoods: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_name)
    private val tvBonus: TextView = view.findViewById(R.id.item_bonus)

    fun binds(data: GoodsToys) {
        ivGoods.loadCircleCornerWithError(data.image)
        tvName.text = data.title
        // The bonus value is put into the goods_list_bonus format string.
        tvBonus.text = String.format(getStringText(R.string.goods_list_bonus), data.bonus)
        // The listener is replaced on every bind, so a recycled holder opens the detail page of
        // the item it shows now, not an earlier one.
        view.setOnClickListener { GoodsDetailActivity.start(view.context, data.id) }
    }
}
