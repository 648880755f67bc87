/*
 * Fills one game-history row from a GameHistory record: title, status text, formatted creation
 * time, image and a status colour. The four child views are looked up once, when the holder is
 * built, so binds can be called again for each recycled row without searching the layout.
 */
package com.sw.catchfr.ui.mine.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GameHistory
import com.sw.catchfr.utils.DateUtils
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.loadwithError

class GameHistoryPagedViewHolder (private val view: View) : RecyclerView.ViewHolder(view) {
    private val ivImage: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_title)
    private val tvStatus: TextView = view.findViewById(R.id.item_status)
    private val tvInfo: TextView = view.findViewById(R.id.item_info)

    fun binds(data: GameHistory) {
        tvName.text = data.title
        tvStatus.text = data.statusName
        // created_at is multiplied by 1000 before formatting, so a value of 5 reaches the
        // formatter as 5000.
        tvInfo.text = DateUtils.formatter.format(data.created_at * 1000)
        ivImage.loadwithError(data.image)
        // Status 10 or 12 gives green text; every other status value, including ones not listed,
        // gives red.
        tvStatus.setTextColor(
            getIntColor(
                if (data.status == 10 || data.status == 12)
                    R.color.text_status_green
                else
                    R.color.text_status_red
            )
        )
    }
}
