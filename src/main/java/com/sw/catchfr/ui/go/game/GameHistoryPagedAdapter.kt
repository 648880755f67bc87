/*
 * Turns the paged catch history into rows inflated from item_catch_history and bound by
 * CatchHistoryViewHolder. Paging supplies the items, and the diff callback compares them.
 */
package com.sw.catchfr.ui.go.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.GameCatchHistory

/**
 * The room's catch history under the game controls.
 */
class GameHistoryPagedAdapter :
    PagingDataAdapter<GameCatchHistory, CatchHistoryViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: CatchHistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder, and in that case the row is left unbound.
        getItem(position)?.let { holder.binds(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_catch_history, parent, false
        )
        return CatchHistoryViewHolder(view)
    }

    companion object {
        /**
         * Identity and content both use equals. A changed field therefore makes the item count as
         * removed and re-added rather than updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GameCatchHistory>() {
            override fun areItemsTheSame(oldItem: GameCatchHistory, newItem: GameCatchHistory): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: GameCatchHistory, newItem: GameCatchHistory): Boolean =
                oldItem == newItem
        }
    }
}
