/*
 * Feeds paged game-history records into rows, and GameHistoryPagedViewHolder binds each one.
 */
package com.sw.catchfr.ui.mine.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sw.catchfr.R
import com.sw.catchfr.entity.GameHistory

class GameHistoryPagedAdapter : PagingDataAdapter<GameHistory, GameHistoryPagedViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks use equals, so when any field of a record changes it counts as a different
         * item: its row is removed and inserted rather than updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GameHistory>() {
            override fun areItemsTheSame(oldItem: GameHistory, newItem: GameHistory): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: GameHistory, newItem: GameHistory): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Every row uses the same item_game_history layout, whatever its viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHistoryPagedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_history, parent, false)
        return GameHistoryPagedViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameHistoryPagedViewHolder, position: Int) {
        holder.binds(getItem(position)!!)
    }
}
