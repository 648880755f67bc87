/*
 * Builds the user-center screen: a profile header, two account tiles, three navigation tiles with
 * rotating subtitles, a sign-in badge and a paged menu list. onViewCreated runs initView to set up
 * the header, list and click handlers, then binds to subscribe to the view model, adapter and user
 * state. Tab data arrives as Results<UserCenterInfo> and is painted by onTabState. Any user-state
 * emission, and any finished sign-in, calls getTab again, so those tiles repaint from fresh data.
 * List taps are turned into Int types and routed to activities by clickItem.
 */
package com.sw.catchfr.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.entity.UserCenterInfo
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.home.dialog.SignInDialogFragment
import com.sw.catchfr.ui.main.MainViewModel
import com.sw.catchfr.ui.mine.address.AddressActivity
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity
import com.sw.catchfr.ui.mine.fcode.FCodeActivity
import com.sw.catchfr.ui.mine.game.GameHistoryActivity
import com.sw.catchfr.ui.mine.invite.BindInviteActivity
import com.sw.catchfr.ui.mine.invite.InviteActivity
import com.sw.catchfr.ui.mine.order.OrderDetailActivity
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import com.sw.catchfr.ui.mine.setting.SettingActivity
import com.sw.catchfr.ui.mine.view.AutoVerticalScrollTextView
import com.sw.catchfr.ui.mine.view.NumberTextView
import com.sw.catchfr.ui.web.WebActivity
import com.sw.catchfr.utils.RecyclerUtils
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.loadhead
import com.sw.catchfr.utils.loadwithError
import com.sw.catchfr.utils.showSign
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    override val layoutId: Int get() = R.layout.fragment_mine

    /**
     * Created with the fragment, not with its view, so the same adapter instance is attached to
     * the RecyclerView each time initView runs.
     */
    private val mAdapter = MineAdapter()
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Scoped to the activity, so changeTab reaches the MainViewModel instance the host activity
     * sees. It is lazy, so requireActivity is not called before the fragment is attached.
     */
    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Must run after initView, because these callbacks call requireView and rely on mAdapter
     * already being attached. Observers are registered first, and getTab then starts the first
     * load.
     */
    private fun binds() {
        LiveDataBinder.observe(
            this, mViewModel.pagedListLiveData
        ) {
            // Each new paging value replaces the list shown by the adapter. The list then jumps
            // back to the first row so the refreshed list is shown from the top.
            mAdapter.submitData(lifecycle, it)
            requireView().findViewById<RecyclerView>(R.id.mine_rv).scrollToPosition(0)
        }
        // The adapter reports taps as an Int type, which clickItem maps to a screen.
        LiveDataBinder.observe(
            this, mAdapter.observeItemEvent(), ::clickItem
        )
        LiveDataBinder.observe(
            this, mViewModel.tabLiveData, ::onTabState
        )
        LiveDataBinder.observe(
            this, UserManager.userState, ::onUserState
        )
        mViewModel.getTab()
    }

    /**
     * Ignores the emitted UserInfo and fetches tab data again, so only the tiles refresh. The
     * header texts set in initView are not updated here.
     */
    private fun onUserState(userInfo: UserInfo) {
        mViewModel.getTab()
    }

    /**
     * Only a Success result repaints, and any other state leaves the last values on screen. The
     * fixed indexes mean account needs at least two entries and nav at least three, or the lookup
     * throws.
     */
    private fun onTabState(state: Results<UserCenterInfo>) {
        if (state is Results.Success) {
            val data = state.data
            // account[0] fills the coin tile and account[1] the diamond tile, matching the 0 and 1
            // that their click handlers pass to CoinDetailActivity.
            requireView().findViewById<NumberTextView>(R.id.coin_text).text = data.account[0].amount
            requireView().findViewById<TextView>(R.id.coin_title).text = data.account[0].title
            requireView().findViewById<TextView>(R.id.coin_info).text = data.account[0].subTitle

            requireView().findViewById<NumberTextView>(R.id.diamond_text).text = data.account[1].amount
            requireView().findViewById<TextView>(R.id.diamond_title).text = data.account[1].title
            requireView().findViewById<TextView>(R.id.diamond_info).text = data.account[1].subTitle

            // nav[0], nav[1] and nav[2] fill the invite, task and prize tiles in that fixed order.
            requireView().findViewById<ImageView>(R.id.invite_icon).loadwithError(data.nav[0].icon)
            requireView().findViewById<TextView>(R.id.invite_title).text = data.nav[0].title
            // The list is set before startAutoScroll so scrolling has items to show. The same
            // still time 3000 and animation time 300 are passed to all three tiles.
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.invite_info).setList(data.nav[0].subTitle)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.invite_info)
                .setTextStillTime(3000)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.invite_info).setAnimTime(300)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.invite_info).startAutoScroll()
            //领任务
            requireView().findViewById<ImageView>(R.id.task_icon).loadwithError(data.nav[1].icon)
            requireView().findViewById<TextView>(R.id.task_title).text = data.nav[1].title
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.task_info).setList(data.nav[1].subTitle)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.task_info)
                .setTextStillTime(3000)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.task_info).setAnimTime(300)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.task_info).startAutoScroll()
            //我的奖品
            requireView().findViewById<ImageView>(R.id.prize_icon).loadwithError(data.nav[2].icon)
            requireView().findViewById<TextView>(R.id.prize_title).text = data.nav[2].title
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.prize_info).setList(data.nav[2].subTitle)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.prize_info)
                .setTextStillTime(3000)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.prize_info).setAnimTime(300)
            requireView().findViewById<AutoVerticalScrollTextView>(R.id.prize_info).startAutoScroll()
            //签到

            requireView().findViewById<TextView>(R.id.sign_text).text = if (data.userSign.sign) "已签到" else "签到"
            requireView().findViewById<TextView>(R.id.sign_text).setTextColor(getIntColor(if (data.userSign.sign) R.color.text_gray_deep else R.color.sigin_red))
            requireView().findViewById<ImageView>(R.id.sign_img).setImageResource(if (data.userSign.sign) R.drawable.coin_gray else R.drawable.mine_sign_coin)
        }
    }


    /**
     * Handled types are 0, 1, 2, 4, 5, 6 and 9. Any other value, such as 3, falls through the when
     * and does nothing.
     */
    private fun clickItem(type: Int) {
        when (type) {
            1 -> OrderDetailActivity.start(requireContext())
            0 -> GameHistoryActivity.start(requireContext())
            2 -> WebActivity.openService(requireContext())
            4 -> AddressActivity.start(requireContext())
            5 -> SettingActivity.start(requireContext())
            6 ->BindInviteActivity.start(requireContext())
            9 -> FCodeActivity.start(requireContext())
        }
    }


    /**
     * Profile name, id and avatar are read once from UserManager here and are not refreshed by
     * later user-state emissions.
     */
    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvName).text =
            UserManager.getUserInfo().nickname
        requireView().findViewById<TextView>(R.id.tvId).text =
            UserManager.getUserInfo().id
        requireView().findViewById<ImageView>(R.id.ivAvatar).loadhead(
            UserManager.getUserInfo().avatar
        )

        requireView().findViewById<RecyclerView>(R.id.mine_rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.mine_rv).adapter = mAdapter
        // For each position, the decoration asks for a group title, which is the adapter's group
        // for that row turned into a string.
        requireView().findViewById<RecyclerView>(R.id.mine_rv)
            .addItemDecoration(MineDecoration(requireContext(), object : MineDecoration.DecorationCallback {
                override fun getGroupTitle(position: Int): String {
                    return "${mAdapter.getItemGroup(position)}"
                }
            }))
        RecyclerUtils.configure(requireView().findViewById<RecyclerView>(R.id.mine_rv))

        requireView().findViewById<ConstraintLayout>(R.id.tab_coin).setOnClickListener {
            CoinDetailActivity.start(requireContext(), 0)
        }
        requireView().findViewById<ConstraintLayout>(R.id.tab_diamond).setOnClickListener {
            CoinDetailActivity.start(requireContext(), 1)
        }
        requireView().findViewById<ConstraintLayout>(R.id.tab_prize).setOnClickListener {
            MyPrizeActivity.start(requireContext())
        }
        requireView().findViewById<ConstraintLayout>(R.id.tab_invite).setOnClickListener {
            InviteActivity.start(requireContext())
        }
        // Unlike the other tiles, this one opens no activity. It asks the shared MainViewModel to
        // switch the host to tab 3.
        requireView().findViewById<ConstraintLayout>(R.id.tab_task).setOnClickListener {
            mMainViewModel.changeTab(3)
        }
        // When the dialog reports a completed sign-in, the tab data is reloaded, so onTabState
        // repaints the badge in its signed state.
        requireView().findViewById<LinearLayout>(R.id.sign_layout).setOnClickListener {
            requireActivity().showSign(object :
                SignInDialogFragment.DialogCallback {
                override fun onSigned() {
                    mViewModel.getTab()
                }
            })
        }
    }

    /**
     * initView must come before binds, because the observers assume the RecyclerView and its
     * adapter are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
