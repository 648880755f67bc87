/*
 * Hosts the app's five main pages in a ViewPager. The pages are driven by a bottom navigation bar,
 * a centre "go" button, intent extras and the view model's tab LiveData. Each of these routes ends
 * in setCurrentItem. onPageSelected then syncs the navigation's checked item and the go button's
 * image back to the current page. Dialogs for popups, bind codes and bind success appear in
 * response to view-model and UserManager observations. Back presses go to the rank page first,
 * then follow a two-press exit that kills the process.
 */
package com.sw.catchfr.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseGameActivity
import com.sw.catchfr.core.adapter.ViewPagerAdapter
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.entity.PopupViewState
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.ui.go.GoFragment
import com.sw.catchfr.ui.home.HomeFragment
import com.sw.catchfr.ui.home.dialog.BindCodeDialogFragment
import com.sw.catchfr.ui.home.dialog.BindSucDialogFragment
import com.sw.catchfr.ui.home.dialog.PopupDialogFragment
import com.sw.catchfr.ui.mine.MineFragment
import com.sw.catchfr.ui.rank.RankFragment
import com.sw.catchfr.ui.task.TaskFragment
import com.sw.catchfr.utils.isExitAction
import com.sw.catchfr.utils.jumpPage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_main.*
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(){
    override val layoutId = R.layout.activity_main
    /**
     * Created lazily on first access through ViewModelProvider(this), so it is scoped to this
     * activity and survives configuration changes.
     */
    private val mViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java)}
    /**
     * Zero until the first back press; onNormalBack stores the time of the press that showed the
     * exit toast.
     */
    private var mLastMillis: Long = 0
    private var isPortMode = true
    /**
     * Overwritten by every handlePushMsg call, so it holds only the link from the latest intent.
     */
    private var mPushMsg: String? = null

    companion object{
        /**
         * Key for the tab-index extra that start, startWithPush, onCreate and onNewIntent all use.
         * Changing it makes intents built under the old key fall back to tab 0.
         */
        private var TYPE_POSITION = "TYPE"
        fun getTypePosition(): String{
            return TYPE_POSITION
        }

        /**
         * Because the key lives in the companion object, a change applies to every later start,
         * onCreate and onNewIntent in the process.
         */
        fun setTypePosition(value: String){
            TYPE_POSITION = value
        }

        fun start(context: Context, position: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(TYPE_POSITION, position)
            context.startActivity(intent)
        }

        /**
         * The "linkUrl" extra is what handlePushMsg reads to decide whether to jump.
         */
        fun startWithPush(context: Context, position: Int, push: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("linkUrl", push)
            intent.putExtra(TYPE_POSITION, position)
            context.startActivity(intent)
        }
    }

    lateinit var mAdapter: ViewPagerAdapter

    /**
     * initView must run before onTabChange because setCurrentItem needs the adapter already
     * attached. A missing tab extra selects page 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        onTabChange(intent.getIntExtra(TYPE_POSITION, 0))
        initData()
    }

    /**
     * Nothing happens for a null intent or a null or empty link; otherwise jumpPage receives the
     * link.
     */
    private fun handlePushMsg(intent: Intent?) {
        mPushMsg = intent?.getStringExtra("linkUrl")
        if (!mPushMsg.isNullOrEmpty()) {
            jumpPage(mPushMsg!!)
        }
    }

    private fun initData() {
        UmengManager.initUmeng()
        mViewModel.refreshPopup()
        UserManager.refreshUserinfo()
        AdsManager.init()
        AdsManager.init(this)
    }

    private fun initView() {
        // List order fixes the page indices: 0 home, 1 rank, 2 go, 3 task, 4 mine. The hard-coded
        // indices in btn_go, the navigation mapping, onUserState and onBackPressed all depend on
        // this order.
        val fragments = listOf(HomeFragment(),RankFragment(), GoFragment(), TaskFragment(), MineFragment())
        mAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = mAdapter
        // With five pages, a limit of 4 keeps every fragment attached, so the page at index 1
        // stays available to onBackPressed.
        viewPager.offscreenPageLimit = 4
        bindsPortScreen()
        btn_go.setOnClickListener { viewPager.setCurrentItem(2, false) }
        bind(this, mViewModel.popupLiveData, ::onPopupState )
        bind(this, mViewModel.changeTabLiveData, ::onTabChange )
        bind(this, mViewModel.bindLiveData, ::onBindState )
        bind(this, mViewModel.showbindLiveData, ::onBindDialogState )
        bind(this, UserManager.userState, ::onUserState)
        handlePushMsg(intent)
    }

    /**
     * Each popup entry opens its own dialog under the same tag, so several popups can stack on
     * screen at once.
     */
    private fun onPopupState(state: PopupViewState) {
        state.popupInfo?.apply {
            for (info in this) {
                val dialog = PopupDialogFragment.newInstance(info)
                dialog.show(supportFragmentManager, "fragmentDialog")
            }
        }
    }

    /**
     * The state value is ignored. The tag lookup only stops a second bind-code dialog from opening
     * while one is already added.
     */
    private fun onBindDialogState(state: String){
        val fragment = supportFragmentManager.findFragmentByTag("bindcode")
        if (fragment == null || !fragment.isAdded) {
            BindCodeDialogFragment.newInstance().show(supportFragmentManager, "bindcode")
        }
    }

    /**
     * Only Success triggers a user refresh and the success dialog; every other result is dropped.
     */
    private fun onBindState(results: Results<Any>){
        when (results) {
            is Results.Success<Any> -> {
                UserManager.refreshUserinfo()
                BindSucDialogFragment.newInstance().show(supportFragmentManager, "bindsuc")
            }
            else -> {}
        }
    }

    private fun onUserState(info: UserInfo) {
        // A user the server calls new (guide step 0) starts the guide on the task tab.
        if (UserManager.guideStep == 0) {
            // Moving the step to 1 stops later userState emissions from forcing the task tab
            // again.
            UserManager.guideStep = 1
            onTabChange(3)
        }
    }

    private fun onTabChange(position: Int) {
        viewPager.setCurrentItem(position, false)
    }


    /**
     * Runs when an intent reaches the existing instance. An intent without the tab extra resets
     * the pager to page 0 before any push link is handled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            onTabChange(this.getIntExtra(TYPE_POSITION, 0))
            handlePushMsg(intent)
        }
    }

    override fun onBackPressed() {
        // On the rank page, RankFragment gets the first chance to consume back; a true result
        // stops the exit logic.
        if (viewPager.currentItem == 1) {
            var fragment = mAdapter.getItem(1) as RankFragment
            if (fragment.handleBack()) return
        }
        onNormalBack()
    }

    private fun onNormalBack() {
        // The first press shows the toast and records the time. A later press for which
        // isExitAction returns false finishes the activity and ends the process.
        if (isExitAction(mLastMillis)) {
            Toast.makeText(this, R.string.exit_message, Toast.LENGTH_SHORT).show()
            mLastMillis = System.currentTimeMillis()
        } else {
            finish()
            exitProcess(0)
        }
    }

    private fun bindsPortScreen() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                onPageSelectChanged(position)
            }
        })
        navigation.setOnNavigationItemSelectedListener {
            onBottomNavigationSelectChanged(it)
            // Returning true lets the navigation show the tapped item as selected.
            true
        }
        // A null tint list keeps the menu icons' own drawable colours.
        navigation.itemIconTintList = null

    }

    private fun onBottomNavigationSelectChanged(item: MenuItem) {
        // Menu ids map to page indices; nav_repos opens page 1, the rank page.
        when (item.itemId) {
            R.id.nav_game -> viewPager.setCurrentItem(2, false)
            R.id.nav_home -> viewPager.setCurrentItem(0, false)
            R.id.nav_profile -> viewPager.setCurrentItem(4, false)
            R.id.nav_repos -> viewPager.setCurrentItem(1, false)
            R.id.nav_task -> viewPager.setCurrentItem(3, false)
        }
    }

    /**
     * Only items 0 through position are updated. For example, position 3 unchecks items 0 to 2 and
     * checks item 3, which relies on menu order matching page order. Position 2 also switches the
     * go button to its highlighted image.
     */
    private fun onPageSelectChanged(position: Int) {
        if (position >= 0) {
            for (index in 0..position) {
                if (navigation.visibility == View.VISIBLE)
                    navigation.menu.getItem(index).isChecked = position == index
            }
        }
        btn_go.setImageResource(if (position == 2) R.drawable.tab_go_click else R.drawable.tab_go)
    }

    override fun onResume() {
        super.onResume()
        timber.log.Timber.d("MainActivity-onResume")
        WsManager.checkStatus(false)
        // Runs only while guideStep is negative. Each resume then requests popups and, 500 ms
        // later on the main thread, checks the invite code.
        if (UserManager.guideStep < 0) {
            mViewModel.getPopup()
            Handler().postDelayed({ mViewModel.checkInviteCode() }, 500)
        }
    }
}
