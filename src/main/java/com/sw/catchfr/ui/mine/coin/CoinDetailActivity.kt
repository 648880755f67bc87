/*
 * Shows the coin or diamond ledger chosen by an Intent extra. start puts the type into the Intent,
 * and onCreate sets the title and the list, then binds the view model's paged data to the adapter.
 * Pull to refresh calls adapter.refresh, and the adapter's load states drive the spinner and the
 * empty view.
 */
package com.sw.catchfr.ui.mine.coin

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
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.utils.RecyclerUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The coin (type 0) or diamond (type 1) ledger: a paged list with pull to refresh and an empty
 * view.
 */
@AndroidEntryPoint
class CoinDetailActivity : Hilt_CoinDetailActivity() {

    companion object {
        private const val TYPE = "TYPE"

        fun start(context: Context, type: Int) {
            val starter = Intent(context, CoinDetailActivity::class.java)
            starter.putExtra(TYPE, type)
            context.startActivity(starter)
        }
    }

    private val mViewModel: CoinDetailViewModel by viewModels()

    override val layoutId = R.layout.activity_coin_detail

    /**
     * Read on first use; a missing extra gives 0, the coin ledger.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, 0) }

    lateinit var mAdapter: CoinDetailPagedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binds()
    }

    private fun initView() {
        // Any type other than 1 gets the coin title, so an unknown type is shown as coins.
        findViewById<TextView>(R.id.tvTitle).setText(
            if (mType == 1) R.string.diamond_detail_title else R.string.coin_detail_title
        )
        mAdapter = CoinDetailPagedAdapter()
        findViewById<RecyclerView>(R.id.rv_coin).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
            RecyclerUtils.setup(it)
        }
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
    }

    private fun binds() {
        // pagedCoinListLiveData builds a new pager on each call, so this binding is made only
        // once, from onCreate.
        LiveDataBinder.bind(this, mViewModel.pagedCoinListLiveData(mType)) {
            mAdapter.submitData(lifecycle, it)
        }

        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {
            mAdapter.refresh()
        }

        LiveDataBinder.bind(this, mAdapter.loadStateFlow.asLiveData()) { loadState ->
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing =
                loadState.refresh is LoadState.Loading
            // Only a finished or failed refresh decides the empty view, and while loading it is
            // left as it is. A failed refresh with no items also shows the empty view rather than
            // an error.
            if (loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error) {
                if (mAdapter.itemCount == 0) {
                    lceView.showEmpty()
                } else {
                    lceView.dismiss()
                }
            }
        }
    }
}
