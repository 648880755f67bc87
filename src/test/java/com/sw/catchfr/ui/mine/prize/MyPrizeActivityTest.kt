/*
 * Robolectric tests for the prize list and its shipping request flow. Before each test, a fresh
 * login gets two prizes, one by exchanging goods "12" and one by binding F-code "501", and
 * openPrizes waits until both rows appear. Selecting rows and pressing request switches to a form
 * with a remark per prize and an address; the address picker can be opened from it and a new
 * address added there. Submitting removes the shipped prizes from the list and creates an order.
 * The tests cover one prize shipped to a picked address, an address added inside the picker with
 * the typed remarks kept, and the refusals when nothing is selected or there is no address.
 */
package com.sw.catchfr.ui.mine.prize

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import okhttp3.Request

@RunWith(RobolectricTestRunner::class)
class MyPrizeActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() {
        TestServer.login()
        // Goods "12" yields the Rabbit prize and F-code "501" the Bear prize, as the first test's
        // assertions expect.
        call { exchangeGoods("12") }
        call { bindFCode("501") }
    }

    private fun openPrizes(): MyPrizeActivity {
        val screen = open(MyPrizeActivity::class.java) { MyPrizeActivity.start(app) }
        // Two rows show that both prizes arrived before any click.
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_prize).adapter!!.itemCount == 2 }
        return screen
    }

    @Test fun shipOnePrizeWithARemarkToAnAddressPickedFromTheList() {
        addAddress("Home")
        // Home is the default address, so the form shows it first and Office has to be picked by
        // hand.
        addAddress("Office", default = false)
        val screen = openPrizes()
        screen.findViewById<RecyclerView>(R.id.rv_prize).row(0).performClick()
        screen.findViewById<TextView>(R.id.btn_request).performClick()
        // findViewById can return null until the form is shown, hence the safe call.
        waitFor { screen.findViewById<TextView>(R.id.address_name)?.text == "Home" }

        screen.findViewById<RecyclerView>(R.id.rv_request).row(0).findViewById<EditText>(R.id.item_remark).setText("gift wrap")
        screen.findViewById<android.view.View>(R.id.address_layout).performClick()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_address)?.adapter?.itemCount == 2 }
        val rows = screen.findViewById<RecyclerView>(R.id.rv_address)
        (0..1).map { rows.row(it) }.first { it.findViewById<TextView>(R.id.item_name).text == "Office" }.performClick()
        waitFor { screen.findViewById<TextView>(R.id.address_name)?.text == "Office" }

        screen.findViewById<TextView>(R.id.btn_submit).performClick()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_prize)?.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.prize_request_suc), ShadowToast.getTextOfLatestToast())
        // single() needs exactly one order, and it holds only the selected Rabbit, while Bear
        // stays among the prizes.
        val order = call { getOrderList(1) }.list.single()
        assertEquals(listOf("Rabbit"), order.goodsList.map { it.title })
        assertEquals(listOf("Bear"), call { fetchPrizeInfo() }.list.map { it.title })
    }

    @Test fun anAddressAddedInThePickerIsPickedAndTheRemarksTypedBeforeAreShownAndSent() {
        val screen = openPrizes()
        // Check all selects both prizes, so the form has two remark rows.
        screen.findViewById<CheckBox>(R.id.check_all).performClick()
        screen.findViewById<TextView>(R.id.btn_request).performClick()
        val remark = { i: Int -> screen.findViewById<RecyclerView>(R.id.rv_request).row(i).findViewById<EditText>(R.id.item_remark) }
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_request)?.adapter?.itemCount == 2 }
        remark(0).setText("gift wrap")
        remark(1).setText("fragile")

        screen.findViewById<View>(R.id.address_layout).performClick() // no address yet: one is added in the picker
        waitFor { screen.findViewById<View>(R.id.address_add_btn) != null }
        screen.findViewById<View>(R.id.address_add_btn).performClick()
        waitFor { screen.findViewById<View>(R.id.btn_address) != null }
        screen.findViewById<EditText>(R.id.address_name_text).setText("Li Lei")
        screen.findViewById<EditText>(R.id.address_phone_text).setText("13912345678")
        screen.findViewById<View>(R.id.address_area_text).performClick()
        // The area picker opens as a dialog; pressing its "确定" button accepts its current choice.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        screen.findViewById<EditText>(R.id.address_detail_text).setText("2 Long St")
        screen.findViewById<View>(R.id.btn_address).performClick()
        // The edit form closing and the list showing the one new address are waited for together
        // before that address is picked.
        waitFor { screen.findViewById<View>(R.id.btn_address) == null && screen.findViewById<RecyclerView>(R.id.rv_address)?.adapter?.itemCount == 1 }
        screen.findViewById<RecyclerView>(R.id.rv_address).row(0).performClick()

        waitFor { screen.findViewById<TextView>(R.id.address_name)?.text == "Li Lei" } // back on the request form, not past it
        // Remarks typed before leaving for the picker must still be in their rows when the form
        // comes back.
        assertEquals(listOf("gift wrap", "fragile"), (0..1).map { remark(it).text.toString() })
        screen.findViewById<TextView>(R.id.btn_submit).performClick()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_prize)?.adapter?.itemCount == 0 }
        // The raw order list is fetched over HTTP with the session token so the remark fields can
        // be checked in the JSON text; start() supplies the server's base URL here.
        val orders = OkHttpClient().newCall(Request.Builder().url(TestServer.start() + "api/order/list?page=1")
            .header("token", UserManager.getUserToken()).build()).execute().body()!!.string()
        // The body is passed as the failure message, so a mismatch prints what the server holds.
        assertTrue(orders, orders.contains("\"remark\":\"gift wrap\"") && orders.contains("\"remark\":\"fragile\""))
    }

    @Test fun requestRefusedWithNothingSelectedOrWithoutAddress_selectAllFollowsTheRows() {
        val screen = openPrizes()
        screen.findViewById<TextView>(R.id.btn_request).performClick()
        // With nothing selected, request is refused and the screen stays on the list, where
        // btn_submit does not exist yet.
        assertEquals(app.getString(R.string.prize_select_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<TextView>(R.id.btn_request) != null && screen.findViewById<TextView>(R.id.btn_submit) == null)

        val all = screen.findViewById<CheckBox>(R.id.check_all)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_prize)
        // Check all follows the rows: it is on only when both rows are selected and off as soon as
        // one is cleared, and turning it on checks row 0 again.
        rows.row(0).performClick()
        assertFalse(all.isChecked)
        rows.row(1).performClick()
        assertTrue(all.isChecked)
        rows.row(0).performClick()
        assertFalse(all.isChecked)
        all.performClick()
        assertTrue(rows.row(0).findViewById<CheckBox>(R.id.item_check).isChecked)

        screen.findViewById<TextView>(R.id.btn_request).performClick()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_request)?.adapter?.itemCount == 2 }
        screen.findViewById<TextView>(R.id.btn_submit).performClick()
        // With no address, submit is refused with the address tip, and both prizes stay on the
        // server.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.prize_address_tip) }
        assertEquals(2, call { fetchPrizeInfo() }.list.size)
    }
}
