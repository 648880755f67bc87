/*
 * Shows one goods item's details and its paged comments for a goods id passed in the starting
 * intent. onCreate first runs initView, which sets up the comment list, the buttons and the tabs,
 * then binds, which hands the id to the view model, subscribes to the detail, paging, exchange and
 * like streams, and finally requests the data. mGoodsDetail is set only when a detail result
 * carries detailInfo, and the exchange button checks that it is set before opening its confirm
 * dialog. Like taps go from the adapter to the view model, and the returned count is written back
 * into the adapter.
 */
package com.sw.catchfr.ui.home.goodsdatail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.base.APIException
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.entity.DialogInfo
import com.sw.catchfr.entity.GoodsDetail
import com.sw.catchfr.ui.home.dialog.ExchangeSucDialogFragment
import com.sw.catchfr.ui.home.dialog.NormalDialogFragment
import com.sw.catchfr.utils.RecyclerUtils
import com.sw.catchfr.utils.loadwithError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_goods_detail.*

@AndroidEntryPoint
class GoodsDetailActivity : Hilt_GoodsDetailActivity() {

    companion object {
        /**
         * Extra key: start stores the goods id under it, and mGoodsId reads it back.
         */
        var TYPE: String = "TYPE"
        fun start(context: Context, type: String) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    override val layoutId = R.layout.activity_goods_detail

    private val mViewModel: GoodsDetailViewModel by viewModels()

    // Null when the extra is missing; every use turns that into an empty id.
    private val mGoodsId: String? by lazy {
        intent.getStringExtra(TYPE)
    }

    // Shared by the list setup in initView and by the paging and like bindings in binds.
    private val mAdapter = GoodsCommentPagedAdapter(false)

    // 订阅评论分页、商品详情、兑换和点赞结果，然后请求商品数据
    private fun binds() {

        // Assigned before any request is made, so the view model holds the id before getData runs.
        mViewModel.mGoodsId = mGoodsId ?: ""

        bind(mViewModel.pagedListLiveData()) {
            //界面数据
            mAdapter.submitData(lifecycle, it)
            // Every new paging emission returns the list to its first item.
            rv_comment.scrollToPosition(0)
        }

        //商品信息
        bind(mViewModel.detailLiveData) {
            // A result without detailInfo leaves the screen unchanged and, on first load, leaves
            // mGoodsDetail uninitialized.
            mGoodsDetail = it.detailInfo ?: return@bind
            detail_name.text = mGoodsDetail.title
            detail_money.text = mGoodsDetail.bonus
            detail_money_real.text = String.format(getString(R.string.good_detail_real_money), mGoodsDetail.buy_price)

            // Only the first image is loaded; an empty images list passes an empty path.
            detail_img.loadwithError( if (mGoodsDetail.images.isNotEmpty()) mGoodsDetail.images[0] else "")
        }

        //兑换结果
        bind(mViewModel.chargeLiveData, ::onChargeState)
        //点赞
        bind(mAdapter.observeItemEvent(), ::onCommentLike)

        bind(mViewModel.likeCommentData, ::onLikeResult)

        // Requested only after all observers above are registered.
        mViewModel.getData(mGoodsId ?: "")
    }

    private fun initView() {
        rv_comment.layoutManager = LinearLayoutManager(this)
        rv_comment.adapter = mAdapter
        RecyclerUtils.initRecycler(rv_comment)
        //立即兑换
        charge_btn.setOnClickListener {
            // Taps before the detail has loaded do nothing, since reading an uninitialized
            // lateinit property throws.
            if (!this::mGoodsDetail.isInitialized) return@setOnClickListener
            NormalDialogFragment.newInstance(
                DialogInfo(getString(R.string.charge_dialog_title),
                    String.format( getString(R.string.charge_dialog_info), mGoodsDetail.bonus),
                    getString(R.string.charge_dialog_btn1), getString(R.string.charge_dialog_btn2))
            , object : NormalDialogFragment.DialogCallback{
                    override fun onConfirm() {
                        // Only confirming starts the exchange; cancel just closes the dialog.
                        mViewModel.chargeGoods()
                    }
                    override fun onCancel() {
                    }
                }).show(supportFragmentManager, "chargeDialog")
        }
        //发布
        comment_btn.setOnClickListener {
            CommentDetailActivity.start(this, mGoodsId ?: "")
        }

        btn_back.setOnClickListener {
            finish()
        }

        onTabState()
    }

    var adapter: GoodsDetailPagerAdapter? = null
    lateinit var mGoodsDetail: GoodsDetail

    // Success refreshes the user info and shows the success dialog. An error shows a toast, and
    // the message is appended only for APIException. Any other state is ignored.
    private fun onChargeState(it: Results<Any>) {
        if (it is Results.Success) {
            UserManager.refreshUserinfo()
            ExchangeSucDialogFragment.newInstance().show(supportFragmentManager, "exchangeSucDialog")
        } else if (it is Results.Error) {
            Toast.makeText(this, "兑换失败" + if (it.exception is APIException) it.exception.message else "", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCommentLike(id: String) {
        mViewModel.likeComment(id)
    }

    private fun onLikeResult(results: Results<CommentLikeInfo>) {
        if (results is Results.Success) {
            // Updates the liked comment's count in place by its id instead of reloading the list.
            mAdapter.changeItemLike(results.data.commentId, results.data.like_count)
        } else if (results is Results.Error) {
            Toast.makeText(this, results.exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onTabState() {
        // Skips all tab setup when the layout has no detail_tab view.
        detail_tab?:return
        adapter = GoodsDetailPagerAdapter(this,supportFragmentManager)
        detail_viewpager.adapter = adapter
        detail_tab.setupWithViewPager(detail_viewpager)
        // Each tab gets the adapter's custom view. The selection listener is added only after
        // setup, so the first tab's selected look is applied here by hand.
        for ( i in 0 until detail_tab.tabCount){
            detail_tab.getTabAt(i)?.customView = adapter?.getTabView(i)

            if(i == 0){
                detail_tab.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_header)?.setTextColor(resources.getColor(R.color.tab_select))
                detail_tab.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.iv_bottom)?.visibility = View.VISIBLE
            }
        }
        detail_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // INVISIBLE hides the underline but keeps its space, so the tab does not change size.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<TextView>(R.id.tv_header).setTextColor(resources.getColor(R.color.tab_unselect))
                    findViewById<ImageView>(R.id.iv_bottom).visibility = View.INVISIBLE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<TextView>(R.id.tv_header).setTextColor(resources.getColor(R.color.tab_select))
                    findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before binds so the adapter and views exist before any data arrives.
        initView()
        binds()
    }
}
