/*
 * Robolectric tests for the goods comment screen, each starting from a fresh login and a shipped
 * order from shippedOrder. openComment opens the screen for the order's first goods and its id,
 * grid returns the photo grid, and pick taps a grid cell, answers the activity that tap started
 * with files written to the cache directory, and returns the request intent for inspection. The
 * first test confirms receipt through the API, then comments with text and one photo and checks
 * the server stored both. The second walks through the refusals, the nine-photo limit, replacement
 * through preview, and a server refusal that leaves the screen open.
 */
package com.sw.catchfr.ui.mine.comment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.ui.mine.prize.call
import com.sw.catchfr.ui.mine.prize.open
import com.sw.catchfr.ui.mine.prize.row
import com.sw.catchfr.ui.mine.prize.shippedOrder
import com.sw.catchfr.waitFor
import java.io.File
import me.iwf.photopicker.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommentGoodsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var order: OrderInfo
    private lateinit var screen: CommentGoodsActivity

    @Before fun setUp() {
        TestServer.login()
        order = shippedOrder()
    }

    private fun openComment() {
        screen = open(CommentGoodsActivity::class.java) { CommentGoodsActivity.start(app, order.goodsList[0], order.id) }
    }

    private fun grid() = screen.findViewById<RecyclerView>(R.id.rv_photo)

    /** Taps the grid cell at [cell] and answers the picker or preview it opens with [photos]. */
    private fun pick(cell: Int, vararg photos: String): Intent {
        grid().row(cell).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Each name becomes a real three-byte file in the cache directory, and the answer carries
        // their paths under "SELECTED_PHOTOS".
        val paths = ArrayList(photos.map { File(app.cacheDir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path })
        // receiveResult delivers the answer to the request just started, so the screen handles it
        // as if the picker or preview had returned before pick goes on.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths))
        return asked.intent
    }

    @Test fun commentAReceivedOrderWithTextAndAPhoto() {
        // Receipt must be confirmed first; the second test skips this and expects the server to
        // refuse with "Order not received".
        call { chargeGoods(order.id) }
        openComment()
        assertEquals("Rabbit", screen.findViewById<TextView>(R.id.item_name).text)
        // On an empty grid, cell 0 opens the photo picker itself, checked through the class named
        // in the request intent.
        assertEquals(PhotoPickerActivity::class.java.name, pick(0, "a.jpg").component!!.className)
        screen.findViewById<EditText>(R.id.et_content).setText("Soft and cute")
        screen.findViewById<TextView>(R.id.btn_comment).performClick()
        waitFor { screen.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val comment = call { getGoodsComments("12", 1) }.first { it.content == "Soft and cute" }
        assertEquals(1, comment.images.size)
        // A comment_id other than "0" shows the order was linked to the new comment.
        assertTrue(call { getOrderList(1) }.list[0].comment_id != "0")
    }

    @Test fun emptyTextOrNoPhotoRefused_atMostNinePhotos_previewReplacesThem_serverRefusalKeepsTheScreen() {
        openComment()
        // With neither text nor photo the text check fires first; the photo check is reached only
        // once text is set.
        screen.findViewById<TextView>(R.id.btn_comment).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.et_content).setText("Nice")
        screen.findViewById<TextView>(R.id.btn_comment).performClick()
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast())

        // With nothing chosen the picker allows 9; after three photos the add cell sits at index 3
        // and allows 9 - 3 = 6.
        assertEquals(9, pick(0, "1.jpg", "2.jpg", "3.jpg").getIntExtra("MAX_COUNT", 0))
        assertEquals(6, pick(3, "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg").getIntExtra("MAX_COUNT", 0))
        // Nine photos reach the limit, so the grid holds exactly 9 cells and no add cell, unlike
        // after three photos.
        assertEquals(9, grid().adapter!!.itemCount)
        // Tapping a filled cell answers through the preview, whose result replaces the whole photo
        // list; here two of the nine remain, plus the add cell for a count of 3.
        pick(0, "2.jpg", "5.jpg")
        assertEquals(listOf("2.jpg", "5.jpg"), (grid().adapter as CommentPhotoAdapter).photoData.map { File(it).name })
        assertEquals(3, grid().adapter!!.itemCount)

        screen.findViewById<TextView>(R.id.btn_comment).performClick()
        // Text and photos are now valid, so the request reaches the server, which refuses because
        // this order was never confirmed as received.
        waitFor { ShadowToast.getTextOfLatestToast() == "Order not received" }
        assertFalse(screen.isFinishing)
        assertTrue(call { getGoodsComments("12", 1) }.none { it.content == "Nice" })
    }
}
