/*
 * Shows a paged list of game history records with pull-to-refresh and a back button. onCreate
 * builds the RecyclerView and adapter first, then binds subscribes to the view model's paged data
 * and the adapter's load state. Each new page set goes into the adapter and the list jumps back to
 * the top. Refresh load states drive the spinner and choose between the empty view and the list.
 */
package com.sw.catchfr.ui.mine.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.ui.mine.coin.CoinDetailViewModel
import com.sw.catchfr.utils.RecyclerUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameHistoryActivity: Hilt_GameHistoryActivity() {
    private val mViewModel: CoinDetailViewModel by viewModels()

    override val layoutId = R.layout.activity_game_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before binds, because binds reads the lateinit mAdapter and would
        // throw if it were not yet assigned.
        initView()
        binds()
    }

    private fun binds() {
        LiveDataBinder.bind(this, mViewModel.pagedGameListLiveData()) {
            // Each emitted PagingData replaces the adapter's contents, and scrolling to position 0
            // keeps the view at the start of the new list.
            mAdapter.submitData(lifecycle, it)
            findViewById<RecyclerView>(R.id.rv_history).scrollToPosition(0)
        }

        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {
            // This reloads the paging source from its start; the spinner is then cleared by the
            // load-state observer below, not here.
            mAdapter.refresh()
        }

        LiveDataBinder.bind(this, mAdapter.loadStateFlow.asLiveData()) { loadState ->
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).run {
                // The spinner follows only the refresh load, so loading further pages while
                // scrolling does not show it.
                isRefreshing = loadState.refresh is LoadState.Loading
                // Once a refresh ends, successfully or with an error, zero items shows the empty
                // view and any items hide it; while the refresh is still Loading, neither is
                // changed.
                if (loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error) {
                    if (mAdapter.itemCount == 0) {
                        lceView.showEmpty()
                    } else {
                        lceView.dismiss()
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
    }

    /**
     * Assigned in initView; any use before that throws.
     */
    lateinit var mAdapter: GameHistoryPagedAdapter
    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).setText(R.string.game_history_title)
        mAdapter = GameHistoryPagedAdapter()
        findViewById<RecyclerView>(R.id.rv_history).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
            RecyclerUtils.setup(it)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GameHistoryActivity::class.java))
        }
    }

}
