/*
 * Robolectric tests for the order list reached through the "/user/express" route. setUp logs in,
 * makes a shipped order, opens the screen from a throwaway activity and waits until the single row
 * shows its share label. row and text look the row up again on every call, so they read it as it
 * is after each reload. confirmReceipt taps the row's main button, then btn1 in the "chargeDialog"
 * that appears. The tests cover confirming receipt and then commenting, a refusal when the order
 * was already confirmed through the API, and a share that earns 10 coins.
 */
package com.sw.catchfr.ui.mine.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.entity.GoodsToys
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.ui.mine.comment.CommentGoodsActivity
import com.sw.catchfr.ui.mine.prize.call
import com.sw.catchfr.ui.mine.prize.open
import com.sw.catchfr.ui.mine.prize.row
import com.sw.catchfr.ui.mine.prize.shippedOrder
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var order: OrderInfo
    private lateinit var screen: OrderDetailActivity

    @Before fun setUp() {
        TestServer.login()
        order = shippedOrder()
        screen = open(OrderDetailActivity::class.java) {
            Robolectric.buildActivity(Activity::class.java).setup().get().jumpPage("/user/express")
        }
        // Waiting for both the row count and the share label means the row is fully bound before
        // any test reads it.
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_order).adapter!!.itemCount == 1 && text(R.id.item_btn2) == "分享得10金币" }
    }

    private fun row() = screen.findViewById<RecyclerView>(R.id.rv_order).row(0)
    private fun text(id: Int) = row().findViewById<TextView>(id).text.toString()

    private fun confirmReceipt() {
        row().findViewById<View>(R.id.item_btn).performClick()
        // The dialog is found by its tag once it has been added; btn1 is the button these tests
        // use to send the confirmation.
        waitFor { screen.supportFragmentManager.findFragmentByTag("chargeDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("chargeDialog") as DialogFragment).requireView().findViewById<View>(R.id.btn1).performClick()
    }

    @Test fun confirmReceiptThenTheReceivedOrderCanBeCommented() {
        // Order and express numbers are built from the order id, with "O" and "Express E" in
        // front.
        assertEquals(listOf("Shipped", "O${order.id}", "Express E${order.id}", "确认收货"),
            listOf(text(R.id.item_status), text(R.id.item_order), text(R.id.item_express), text(R.id.item_btn)))
        assertEquals("Rabbit", row().findViewById<RecyclerView>(R.id.rv_order_goods).row(0).findViewById<TextView>(R.id.item_title).text)

        confirmReceipt()
        waitFor { text(R.id.item_status) == "Received" }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        assertEquals("晒单得20钻石", text(R.id.item_btn))
        // On the server, the received order now has status 3.
        assertEquals(3, call { getOrderList(1) }.list[0].status)

        // The same main button now opens the comment screen, passing the order id and the goods in
        // CommentGoodsActivity's extras.
        row().findViewById<View>(R.id.item_btn).performClick()
        // peek leaves the intent queued, so nextStartedActivity can still take it after the wait.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val comment = shadowOf(app).nextStartedActivity
        assertEquals(CommentGoodsActivity::class.java.name, comment.component!!.className)
        assertEquals(order.id, comment.getStringExtra(CommentGoodsActivity.TYPE_ID))
        assertEquals("Rabbit", comment.getParcelableExtra<GoodsToys>(CommentGoodsActivity.TYPE)!!.title)
    }

    @Test fun confirmingAnOrderAlreadyConfirmedElsewhereShowsTheServersRefusal() {
        // Confirming through the API first leaves the order no longer shipped when the screen
        // sends its own confirmation.
        call { chargeGoods(order.id) }
        confirmReceipt()
        waitFor { ShadowToast.getTextOfLatestToast() == "操作失败Order not shipped" }
    }

    @Test fun shareAnOrderPosterOnceForItsReward() {
        // Coins are read before the share, so the reward can be checked as a difference of exactly
        // 10.
        val coins = call { getUserInfo() }.coin_total.toInt()
        row().findViewById<View>(R.id.item_btn2).performClick()
        // The second button's label changes once the share is rewarded, which is how the test
        // knows the share finished.
        waitFor(10000) { text(R.id.item_btn2) == "分享" }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertEquals(coins + 10, call { getUserInfo() }.coin_total.toInt())
    }
}
