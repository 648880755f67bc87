/*
 * Lists the goods of one order inside its row, with image, title and diamond bonus. The list is
 * fixed when the adapter is built, so the row holder makes a new adapter on every bind.
 */
package com.sw.catchfr.ui.mine.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GoodsToys
import com.sw.catchfr.utils.getStringText
import com.sw.catchfr.utils.loadwithError

/**
 * The goods of one order, inside its row.
 */
class OrderGoodsAdapter(private val goods: List<GoodsToys>) :
    RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_goods, parent, false)
        return GoodsViewHolder(view)
    }

    /**
     * An empty goods list draws no cells.
     */
    override fun getItemCount(): Int = goods.size

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        holder.binds(goods[position])
    }

    class GoodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivImage = view.findViewById<ImageView>(R.id.item_image)
        private val tvTitle = view.findViewById<TextView>(R.id.item_title)
        private val tvBonus = view.findViewById<TextView>(R.id.item_bonus)

        fun binds(data: GoodsToys) {
            ivImage.loadwithError(data.image)
            tvTitle.text = data.title
            // The bonus is put into the diamond_x format string, so the number lands wherever that
            // resource places it.
            tvBonus.text = String.format(getStringText(R.string.diamond_x), data.bonus)
        }
    }
}
