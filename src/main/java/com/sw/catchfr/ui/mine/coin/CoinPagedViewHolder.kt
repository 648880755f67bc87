/*
 * Fills one ledger row from a CoinRecord with its title, formatted creation time and amount. All
 * three are written on every bind, so a recycled row shows nothing stale.
 */
package com.sw.catchfr.ui.mine.coin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.CoinRecord
import com.sw.catchfr.utils.DateUtils

class CoinPagedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvTitle: TextView = view.findViewById(R.id.item_title)
    private val tvInfo: TextView = view.findViewById(R.id.item_info)
    private val tvAmount: TextView = view.findViewById(R.id.item_amount)

    fun binds(data: CoinRecord) {
        tvTitle.text = data.title
        // created_at is in seconds.
        tvInfo.text = DateUtils.formatter.format(data.created_at * 1000)
        // The amount is shown as given, with no sign or unit added.
        tvAmount.text = data.amount
    }
}
