/*
 * Binds one catch to a row: the catcher's avatar through loadhead, the nickname, and the time
 * formatted by DateUtils.formatter.
 */
package com.sw.catchfr.ui.go.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.entity.GameCatchHistory
import com.sw.catchfr.utils.DateUtils
import com.sw.catchfr.utils.loadhead

/**
 * One catch in the room: who caught it and when.
 */
class CatchHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ivHead: ImageView = view.findViewById(R.id.item_icon)
    private val tvName: TextView = view.findViewById(R.id.item_name)
    private val tvTime: TextView = view.findViewById(R.id.item_info)

    /**
     * Each view is set on every call, so a recycled row never keeps an earlier catch. The seconds
     * are scaled to milliseconds, so 90 becomes 90000.
     */
    fun binds(data: GameCatchHistory) {
        ivHead.loadhead(data.avatar)
        tvName.text = data.nickname
        // created_at is in seconds.
        tvTime.text = DateUtils.formatter.format(data.created_at * 1000)
    }
}
