/*
 * Shows the user's orders as a paged list with pull-to-refresh and an empty view, and reacts to
 * per-order actions. Paged data and task data come from OrderDetailViewModel. The adapter's load
 * states drive the refresh spinner and the empty view, and its events start the charge, share and
 * comment actions. Each charge or share result refreshes the list on success, and a flag makes the
 * list reload after returning from the comment screen.
 */
package com.sw.catchfr.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.core.base.APIException
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.entity.DialogInfo
import com.sw.catchfr.entity.OrderDetail
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.ui.home.dialog.NormalDialogFragment
import com.sw.catchfr.ui.mine.comment.CommentGoodsActivity
import com.sw.catchfr.utils.RecyclerUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order_detail.*

@AndroidEntryPoint
class OrderDetailActivity : Hilt_OrderDetailActivity() {

    private val mViewModel: OrderDetailViewModel by viewModels()
    private val mAdapter = OrderDetailPagedAdapter()
    override val layoutId = R.layout.activity_order_detail

    // Set only before opening the comment screen and cleared in onResume, so the list reloads once
    // per return.
    private var isRefresh = false

    companion object {
        /**
         * Passes no extras; the view model loads the orders by itself.
         */
        fun start(context: Context) {
            val starter = Intent(context, OrderDetailActivity::class.java)
            context.startActivity(starter)
        }
    }

    // Every activity result is passed on to UmengManager after the default handling.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binds()
        rv_order.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = mAdapter
            RecyclerUtils.setup(this)
        }
    }

    private fun binds() {
        // Starts the task request before any observer is bound; its result is applied later in
        // onTaskState.
        mViewModel.getOrderTask()
        bind(mViewModel.pagedListLiveData()) {
            mAdapter.submitData(lifecycle, it)
            // Each new PagingData is shown from the top of the list.
            rv_order.scrollToPosition(0)
        }
        order_swipeRefreshLayout.setOnRefreshListener { mAdapter.refresh() }
        bind(mAdapter.loadStateFlow.asLiveData()) {
            order_swipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading
            // The empty view is chosen only after a refresh ends. Zero items shows the empty view
            // whether the refresh succeeded or failed; otherwise the view is dismissed.
            if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                if (mAdapter.itemCount == 0) {
                    lceView.showEmpty()
                } else {
                    lceView.dismiss()
                }
            }
        }
        btn_back.setOnClickListener { finish() }
        // Order-button taps go to clickBtn and share taps go to clickShare.
        bind(mAdapter.observeModifyEvent(), ::clickBtn)
        bind(mAdapter.observeShareEvent(), ::clickShare)

        bind(mViewModel.chargeLiveData, ::onChargeState)
        bind(mViewModel.taskLiveData, ::onTaskState)
        bind(mViewModel.loadingLiveData, ::onLoadState)
        bind(mViewModel.shareLiveData, ::onShareState)
    }

    private fun clickBtn(order: OrderInfo) {
        // Status 2 needs a confirmation before chargeGoods runs. Status 3 opens the comment screen
        // for the first entry of goodsList. No other status does anything.
        when (order.status) {
            2 -> {
                NormalDialogFragment.newInstance(
                    DialogInfo(
                        getString(R.string.reveive_dialog_title),
                        getString(R.string.reveive_dialog_info),
                        getString(R.string.reveive_dialog_btn1),
                        getString(R.string.reveive_dialog_btn2)
                    ),
                    object : NormalDialogFragment.DialogCallback {
                        override fun onConfirm() {
                            mViewModel.chargeGoods(order.id)
                        }

                        // Cancelling only closes the dialog and sends no request.
                        override fun onCancel() {}

                    }).show(supportFragmentManager, "chargeDialog")
            }

            3 -> {
                // Reload the list when coming back from the comment screen
                isRefresh = true
                CommentGoodsActivity.start(
                    this,
                    order.goodsList[0],
                    order.id
                )
            }

        }
    }

    private fun clickShare(info: OrderInfo) {
        mViewModel.shareOrder(this, info.id)
    }

    // On success the list is refreshed so the changed order status shows. On error, a detail is
    // appended to the toast only when the exception is an APIException; any other error gets the
    // bare text.
    private fun onChargeState(results: Results<Any>) {
        if (results is Results.Success) {
            mAdapter.refresh()
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show()
        } else if (results is Results.Error) {
            Toast.makeText(
                this, "操作失败${if (results.exception is APIException) results.exception.message else ""}",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    private fun onLoadState(isShow: Boolean) {
        if (isShow) {
            lceView.loading()
        } else {
            lceView.dismissLoading()
        }
    }

    // Only success is handled; a failed share shows nothing.
    private fun onShareState(results: Results<Any>) {
        if (results is Results.Success) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show()
            mAdapter.refresh()
        }
    }

    private fun onTaskState(results: Results<OrderDetail>) {
        if (results is Results.Success) {
            mAdapter.setTask(results.data.task)
            // Redraws every row so rows bound before the task arrived pick it up.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but it reloads only when the flag was set before leaving for the
        // comment screen.
        if (isRefresh) {
            mAdapter.refresh()
            isRefresh = false
        }
    }
}
