/*
 * Tests the goods detail screen against the test server. It covers the header fields, two
 * comments, the image tab, the tab colours and the exchange history. It also covers the diamond
 * exchange, with its confirm and success dialogs, its failure toast, and a confirm dialog
 * surviving a recreate, as well as liking comments. open stores the ActivityController in screen
 * so a test can later recreate the activity. Before each test, user is set to the UserInfo that
 * TestServer.login returns. Its nickname and id are what the history row and the refreshed user
 * state are checked against. Dialogs are found by their fragment tags, "chargeDialog" and
 * "exchangeSucDialog", and a test waits until a dialog's view exists before it reads or taps
 * inside it.
 */
package com.sw.catchfr.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.home.dialog.NormalDialogFragment
import com.sw.catchfr.ui.home.goodsdatail.DetailImageFragment
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import com.sw.catchfr.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: UserInfo

    @Before fun login() { user = TestServer.login() }

    /**
     * Kept so the exchange test can call recreate on the same controller that opened the screen.
     */
    private lateinit var screen: ActivityController<GoodsDetailActivity>

    private fun open(goodsId: String): GoodsDetailActivity {
        GoodsDetailActivity.start(app, goodsId)
        screen = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return screen.get()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.row(i: Int): View? = findViewHolderForAdapterPosition(i)?.itemView
    /**
     * Text is read from the window's decor view, so a lookup finds the header views wherever they
     * sit in the layout.
     */
    private fun GoodsDetailActivity.root() = window.decorView

    @Test fun detailShowsTheGoodsTwoCommentsImagesAndExchangeHistory() {
        // An exchange made through the API before the screen opens gives the history tab an entry
        // by the logged-in user for row 0.
        runBlocking { UserManager.serviceManager.getApiService().exchangeGoods("12") }
        val detail = open("12")
        // The header loads asynchronously, so the name showing signals that the price fields are
        // filled too.
        waitFor { detail.root().text(R.id.detail_name) == "Rabbit" }
        assertEquals("90", detail.root().text(R.id.detail_money))
        assertEquals("市场价：¥9", detail.root().text(R.id.detail_money_real))
        val comments = detail.findViewById<RecyclerView>(R.id.rv_comment)
        waitFor { comments.adapter!!.itemCount == 2 && comments.row(1) != null }
        // Exactly two comments, in server order, with row text "Nice rabbit #0" and "Nice rabbit
        // #1".
        assertEquals(listOf("Nice rabbit #0", "Nice rabbit #1"), (0..1).map { comments.row(it)!!.text(R.id.item_content) })

        val images = detail.findViewById<RecyclerView>(R.id.rv_image)
        waitFor { images.adapter!!.itemCount == 2 }
        // The pager may drop the image tab's view and build it again: the images are not added twice.
        val imageTab = detail.supportFragmentManager.fragments.first { it is DetailImageFragment }
        // commitNow runs each step synchronously, so the detach destroys the tab's view and the
        // attach builds it again before the next line.
        detail.supportFragmentManager.beginTransaction().detach(imageTab).commitNow()
        detail.supportFragmentManager.beginTransaction().attach(imageTab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_image).adapter!!.itemCount)
        val tabs = detail.findViewById<TabLayout>(R.id.detail_tab)
        fun color(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_header).currentTextColor
        // At first tab 0 carries the selected colour and tab 1 the unselected one.
        assertEquals(listOf(R.color.tab_select, R.color.tab_unselect).map { ContextCompat.getColor(app, it) }, listOf(color(0), color(1)))
        tabs.getTabAt(1)!!.view.performClick()
        // Tapping tab 1 swaps the colours, so exactly one tab is styled as selected at a time.
        assertEquals(listOf(R.color.tab_unselect, R.color.tab_select).map { ContextCompat.getColor(app, it) }, listOf(color(0), color(1)))
        val history = detail.findViewById<RecyclerView>(R.id.rv_history)
        waitFor { history.row(0) != null }
        // The history row names the user logged in for this test, matching the exchange made at
        // the start.
        assertEquals(user.nickname, history.row(0)!!.text(R.id.item_name))
    }

    @Test fun exchangeConfirmsChargesRefreshesTheUserAndOpensMyPrizes() {
        val detail = open("12")
        waitFor { detail.root().text(R.id.detail_name) == "Rabbit" }
        detail.findViewById<View>(R.id.charge_btn).performClick()
        // The dialog is committed asynchronously, so the test waits for its view before reading
        // its text.
        waitFor { detail.supportFragmentManager.findFragmentByTag("chargeDialog")?.view != null }
        val confirm = detail.supportFragmentManager.findFragmentByTag("chargeDialog") as NormalDialogFragment
        // The confirmation text includes the price of 90 shown in detail_money.
        assertEquals("确定花费90钻石兑换该商品吗？", confirm.requireView().text(R.id.dialog_info))
        // btn1 confirms the exchange, which sends the charge to the server.
        confirm.requireView().findViewById<View>(R.id.btn1).performClick()
        waitFor { detail.supportFragmentManager.findFragmentByTag("exchangeSucDialog")?.view != null }
        // After the charge, the shared user state is reloaded for the same user and shows a
        // bonus_total of "10".
        waitFor { UserManager.userState.value?.let { it.id == user.id && it.bonus_total == "10" } == true }
        detail.supportFragmentManager.findFragmentByTag("exchangeSucDialog")!!.requireView().findViewById<View>(R.id.btn1).performClick()
        // The success dialog's btn1 opens the prize list and closes the detail screen.
        assertEquals(MyPrizeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }

    @Test fun exchangeWithTooFewDiamondsShowsTheServersMessageAndATapBeforeLoadingDoesNothing() {
        val detail = open("13")
        detail.findViewById<View>(R.id.charge_btn).performClick()
        // A tap before the goods has loaded opens no confirmation at all.
        assertNull(detail.supportFragmentManager.findFragmentByTag("chargeDialog"))
        waitFor { detail.root().text(R.id.detail_name) == "Penguin" }
        detail.findViewById<View>(R.id.charge_btn).performClick()
        waitFor { detail.supportFragmentManager.findFragmentByTag("chargeDialog")?.view != null }
        (detail.supportFragmentManager.findFragmentByTag("chargeDialog") as NormalDialogFragment)
            .requireView().findViewById<View>(R.id.btn1).performClick()
        // The toast is a fixed prefix followed by the server's own error text, "Not enough
        // diamonds".
        waitFor { ShadowToast.getTextOfLatestToast() == "兑换失败Not enough diamonds" }
        assertNull(detail.supportFragmentManager.findFragmentByTag("exchangeSucDialog"))

        // A confirmation showing while the screen is built anew (a rotation) comes back with it.
        detail.findViewById<View>(R.id.charge_btn).performClick()
        // Idling lets the dialog's show transaction commit, so it is in the fragment manager
        // before the recreate.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        // screen.get() now returns the new activity, and its fragment manager has restored the
        // dialog under the same tag.
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("chargeDialog") is NormalDialogFragment)
    }

    @Test fun likingACommentShowsTheServersCountOnceAndAFailedLikeShowsTheMessage() {
        val detail = open("22")
        val rows = detail.findViewById<RecyclerView>(R.id.rv_comment)
        waitFor { rows.row(0) != null }
        val before = rows.row(0)!!.text(R.id.item_zan).toInt()
        rows.row(0)!!.findViewById<View>(R.id.layout_zan).performClick()
        // The first like shows the count from before plus one.
        waitFor { rows.row(0)?.text(R.id.item_zan) == "${before + 1}" }
        rows.row(0)!!.findViewById<View>(R.id.layout_zan).performClick()
        // Reads the comment's like count straight from the server, bypassing the screen.
        val liked = { runBlocking { UserManager.serviceManager.getApiService().getGoodsComments("22", 1).data[0].like_count } }
        shadowOf(Looper.getMainLooper()).idle()
        // Gives any request caused by the second tap time to reach the server before the count is
        // read.
        Thread.sleep(300)
        // The server still counts one like, so the second tap did not like the comment again.
        assertEquals("${before + 1}", liked())

        // The view model is called directly with comment id "0", which the server does not know,
        // to produce a failed like.
        ViewModelProvider(detail).get(GoodsDetailViewModel::class.java).likeComment("0")
        waitFor { ShadowToast.getTextOfLatestToast() == "No such comment" }
    }
}
