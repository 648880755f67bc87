/*
 * Shows a paged list of all comments for one goods id taken from the launching intent, with
 * pull-to-refresh, an empty state and comment liking. The view model's paged data feeds the
 * adapter, and the adapter's load states drive the refresh spinner and the empty view. Item events
 * from the adapter go back to the view model as like requests. Each like result either updates the
 * matching row's like count or shows a toast.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_comment_detail.*

@AndroidEntryPoint
class CommentDetailActivity : Hilt_CommentDetailActivity() {

    private val mViewModel by viewModels<GoodsDetailViewModel>()

    override val layoutId: Int = R.layout.activity_comment_detail

    private val mAdapter = GoodsCommentPagedAdapter(true)

    // Read once from the TYPE extra that start sets; if it is missing, an empty id is passed to
    // the paging query.
    private val mGoodsId by lazy {
        intent.getStringExtra(TYPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binds()
    }

    private fun binds() {
        bind(mViewModel.pagedAllCommentListLiveData(mGoodsId ?: "")) { pagingData ->
            mAdapter.submitData(lifecycle, pagingData)
            // Each new PagingData jumps the list back to the top.
            rv_comment.scrollToPosition(0)
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            mAdapter.refresh()
        }
        bind(mAdapter.loadStateFlow.asLiveData()) { loadState ->
            mSwipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
            // Only a finished refresh (loaded or failed) decides the empty view; while loading,
            // lceView is left as it is.
            val isEmpty =
                loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error
            if (isEmpty) {
                if (mAdapter.itemCount == 0)
                    lceView.showEmpty()
                else
                    lceView.dismiss()
            }
        }
        btn_back.setOnClickListener { finish() }
        bind(mAdapter.observeItemEvent(), ::onCommentLike)
        bind(mViewModel.likeCommentData, ::onLikeResult)
    }

    private fun initView() {
        tvTitle.setText(R.string.good_detail_comment)
        rv_comment.layoutManager = LinearLayoutManager(this@CommentDetailActivity)
        rv_comment.adapter = mAdapter
        rv_comment.setup()
    }


    private fun onCommentLike(commentId: String) {
        mViewModel.likeComment(commentId)
    }

    private fun onLikeResult(results: Results<CommentLikeInfo>) {
        if (results is Results.Success) {
            // Only the row with the returned comment id gets the new like count, so the list is
            // not reloaded.
            mAdapter.changeItemLike(results.data.commentId, results.data.like_count)
        } else if (results is Results.Error) {
            Toast.makeText(this, results.exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val TYPE = "TYPE"

        /**
         * type is stored as the goods id whose comments this screen loads.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }
}
