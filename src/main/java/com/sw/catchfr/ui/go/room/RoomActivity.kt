/*
 * Shows a paged list of rooms for one GoToys item passed in the launching Intent, and opens the
 * game screen when a room is tapped. The start method stores the GoToys under the TYPE key, and
 * onCreate calls binds. binds builds the adapter with that item and feeds it the ViewModel's paged
 * data, looked up by the item's id. It also sends row clicks on to GameActivity and links
 * swipe-to-refresh to the adapter's refresh load state.
 */
package com.sw.catchfr.ui.go.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseGameActivity
import com.sw.catchfr.core.livedata.observe
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.ui.go.game.GameActivity
import com.sw.catchfr.utils.initRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_rooms.*

/**
 * 获取指定游戏房间的列表数据
 */
@AndroidEntryPoint
class RoomActivity : Hilt_RoomActivity() {

    companion object {

        var TYPE = "GAME_TYPE"

        fun start(context: Context, type: GoToys) {
            val intent = Intent(context, RoomActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    private val mViewModel: RoomViewModel by viewModels()

    // Read lazily, so the Intent extra is only looked up the first time binds touches it.
    private val mGoods: GoToys? by lazy { intent.getParcelableExtra<Parcelable>(TYPE) as GoToys }

    override val layoutId: Int = R.layout.activity_rooms

    lateinit var mAdapter: RoomPagedAdapter
    private fun binds() {

        // The item is handed to the adapter so each row can show its title.
        mAdapter = RoomPagedAdapter(this, mGoods)

        // 列表的配置
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        initRecyclerView(mRecyclerView)


        // 退出部分
        btn_back.setOnClickListener {
            onBackPressed()
        }


        // 数据对接
        observe(mViewModel.pagedListLiveData(mGoods?.id!!)) {
            // Each new PagingData replaces the adapter's content; the query above uses the item's
            // id, which must be non-null.
            mAdapter.submitData(lifecycle, it)
            mRecyclerView.scrollToPosition(0) // 提交后滚动到顶部
        }

        // 点击对接
        observe(mAdapter.observeItemEvent(), ::clickItem)


        // 刷新控制
        mSwipeRefreshLayout.setOnRefreshListener{ // 设置手动刷新时的事件
            mAdapter.refresh() // 刷新列表数据
        }

        // 加载中的反应
        observe(mAdapter.loadStateFlow.asLiveData()) {
            // The spinner is on only while the refresh load state is Loading, so it also covers
            // the first load and stops when loading finishes or fails.
            mSwipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading
        }
    }

    private fun clickItem(roomId: String) {
        // roomId is the value each row's view holder posts when it is tapped.
        GameActivity.start(this, roomId)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binds()

    }

}
