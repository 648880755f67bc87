/*
 * Tests the address list and its add and edit form against the test server, using helpers shared
 * with the prize tests. Those helpers open the activity, read a list row, find a view by its text,
 * run an API call and add an address on the server. The form lives in the same activity: the save
 * button exists while it is open and disappears when the list is back. Each save is checked both
 * in the row shown and in the server's stored data. Validation goes field by field and toasts the
 * hint for the first missing or wrong field.
 */
package com.sw.catchfr.ui.mine.address

import com.sw.catchfr.pull
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ui.mine.prize.addAddress
import com.sw.catchfr.ui.mine.prize.call
import com.sw.catchfr.ui.mine.prize.find
import com.sw.catchfr.ui.mine.prize.open
import com.sw.catchfr.ui.mine.prize.row
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: AddressActivity

    @Before fun login() { TestServer.login() }

    /**
     * Waits until the list holds the given number of rows and the empty tip is visible only when
     * there are none, so each test starts from the loaded state.
     */
    private fun openList(rows: Int) {
        screen = open(AddressActivity::class.java) { AddressActivity.start(app) }
        waitFor { list().adapter!!.itemCount == rows && screen.findViewById<View>(R.id.tip_view).visibility == (if (rows == 0) View.VISIBLE else View.GONE) }
    }

    private fun list() = screen.findViewById<RecyclerView>(R.id.rv_address)
    private fun <T : View> v(id: Int): T = screen.findViewById(id)
    /**
     * Tapping save runs the form's checks before anything is sent to the server.
     */
    private fun save() = v<View>(R.id.btn_address).performClick()

    @Test fun addAnAddressWithTheCityPicker() {
        openList(0)
        v<View>(R.id.address_add_btn).performClick()
        waitFor { screen.findViewById<View>(R.id.btn_address) != null }
        // A new address has no delete button.
        assertEquals(View.GONE, v<View>(R.id.tvDel).visibility)
        v<EditText>(R.id.address_name_text).setText("Li Lei")
        v<EditText>(R.id.address_phone_text).setText("16612345678")
        v<View>(R.id.address_area_text).performClick()
        // Confirms the city picker at its default selection, which the area field then shows.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        assertEquals("北京市 北京市 东城区", v<TextView>(R.id.address_area_text).text.toString())
        v<EditText>(R.id.address_detail_text).setText("2 Long St")
        v<Switch>(R.id.address_default_check).isChecked = true
        save()

        // The form closing together with one row in the list shows that the save reached the
        // server and the list reloaded.
        waitFor { screen.findViewById<View>(R.id.btn_address) == null && list().adapter!!.itemCount == 1 }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val row = list().row(0)
        // The row joins the area and the detail with a space.
        assertEquals("北京市 北京市 东城区 2 Long St", row.findViewById<TextView>(R.id.item_info).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_default).visibility)
        // single fails unless the server holds exactly one address.
        val saved = call { fetchAddresses() }.single()
        assertEquals(listOf("Li Lei", "16612345678", "10"), listOf(saved.name, saved.phone, saved.is_default))
    }

    @Test fun editThenDeleteAfterTheConfirmDialog() {
        // Created on the server before the screen opens, so openList(1) sees it.
        addAddress("Home")
        openList(1)
        list().row(0).findViewById<View>(R.id.item_btn).performClick()
        waitFor { screen.findViewById<View>(R.id.btn_address) != null }
        assertEquals("Home", v<EditText>(R.id.address_name_text).text.toString())
        v<EditText>(R.id.address_name_text).setText("Work")
        // Turning default off hides the row's default badge after saving.
        v<Switch>(R.id.address_default_check).isChecked = false
        save()
        waitFor { screen.findViewById<View>(R.id.btn_address) == null && list().row(0).findViewById<TextView>(R.id.item_name).text == "Work" }
        assertEquals(View.GONE, list().row(0).findViewById<View>(R.id.item_default).visibility)
        assertEquals("Work", call { fetchAddresses() }.single().name)

        list().row(0).findViewById<View>(R.id.item_btn).performClick()
        // The delete button appears only when an existing address is being edited.
        waitFor { screen.findViewById<View>(R.id.tvDel)?.visibility == View.VISIBLE }
        v<View>(R.id.tvDel).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The address is deleted only after the dialog's first button is confirmed.
        find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.charge_dialog_btn1))!!.performClick()
        waitFor { screen.findViewById<View>(R.id.btn_address) == null && list().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, v<View>(R.id.tip_view).visibility)
        assertEquals(0, call { fetchAddresses() }.size)
    }

    @Test fun emptyOrWrongFieldsAreRefusedWithTheirHintsInOrder() {
        openList(0)
        v<View>(R.id.address_add_btn).performClick()
        waitFor { screen.findViewById<View>(R.id.btn_address) != null }
        save()
        assertEquals(app.getString(R.string.address_name_hint), ShadowToast.getTextOfLatestToast())
        v<EditText>(R.id.address_name_text).setText("Li Lei")
        // A ten-digit number is refused with the phone hint; the eleven-digit one below passes.
        v<EditText>(R.id.address_phone_text).setText("1391234567")
        save()
        assertEquals(app.getString(R.string.address_phone_hint), ShadowToast.getTextOfLatestToast())
        v<EditText>(R.id.address_phone_text).setText("13912345678")
        save()
        assertEquals(app.getString(R.string.address_area_hint), ShadowToast.getTextOfLatestToast())
        v<View>(R.id.address_area_text).performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        save()
        assertEquals(app.getString(R.string.address_detail_hint), ShadowToast.getTextOfLatestToast())
        // None of the refused saves created an address on the server.
        assertEquals(0, call { fetchAddresses() }.size)
    }

    @Test fun pullToRefreshShowsAnAddressAddedMeanwhile() {
        openList(0)
        // Added on the server after the list loaded empty, so only the pull can show it.
        addAddress("Home")
        val refresh = v<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
        pull(refresh)
        // Waits for the refresh to end so the tip's visibility is final.
        waitFor { list().adapter!!.itemCount == 1 && !refresh.isRefreshing }
        assertEquals(View.GONE, v<View>(R.id.tip_view).visibility)
    }
}
