package com.sw.catchfr.ui.mine.prize

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyPrizeActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() {
        TestServer.login()
        call { exchangeGoods("12") }
        call { bindFCode("501") }
    }

    private fun openPrizes(): MyPrizeActivity {
        val screen = open(MyPrizeActivity::class.java) { MyPrizeActivity.start(app) }
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_prize).adapter!!.itemCount == 2 }
        return screen
    }

    @Test fun shipOnePrizeWithARemarkToAnAddressPickedFromTheList() {
        addAddress("Home")
        addAddress("Office", default = false)
        val screen = openPrizes()
        screen.findViewById<RecyclerView>(R.id.rv_prize).row(0).performClick()
        screen.findViewById<TextView>(R.id.btn_request).performClick()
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
        val order = call { getOrderList(1) }.list.single()
        assertEquals(listOf("Rabbit"), order.goodsList.map { it.title })
        assertEquals(listOf("Bear"), call { fetchPrizeInfo() }.list.map { it.title })
    }

    @Test fun requestRefusedWithNothingSelectedOrWithoutAddress_selectAllFollowsTheRows() {
        val screen = openPrizes()
        screen.findViewById<TextView>(R.id.btn_request).performClick()
        assertEquals(app.getString(R.string.prize_select_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<TextView>(R.id.btn_request) != null && screen.findViewById<TextView>(R.id.btn_submit) == null)

        val all = screen.findViewById<CheckBox>(R.id.check_all)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_prize)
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
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.prize_address_tip) }
        assertEquals(2, call { fetchPrizeInfo() }.list.size)
    }
}
