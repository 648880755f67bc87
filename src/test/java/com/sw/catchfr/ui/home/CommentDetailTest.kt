/*
 * Tests the screen that lists every comment for one goods item, loading from the test server. It
 * checks that all three comments load, that a like raises a row's count by one, that a photo opens
 * the photo pager, and that a pull reloads counts from the server. It also checks that goods
 * without comments show the empty view. The helper row uses findViewHolderForAdapterPosition,
 * which gives null for a position that is not bound yet. For that reason, the waits check both the
 * adapter's item count and that the last row exists.
 */
package com.sw.catchfr.ui.home

import com.sw.catchfr.pull
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.home.goodsdatail.CommentDetailActivity
import com.sw.catchfr.waitFor
import kotlinx.coroutines.runBlocking
import me.iwf.photopicker.PhotoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CommentDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    private fun open(goodsId: String): CommentDetailActivity {
        CommentDetailActivity.start(app, goodsId)
        // The intent that CommentDetailActivity.start queued is consumed here and used to build
        // the activity through setup.
        return Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Null while position i is not bound to a view, so callers wait on it or use ?. before reading
     * it.
     */
    private fun RecyclerView.row(i: Int): View? = findViewHolderForAdapterPosition(i)?.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun allCommentsListEveryPageRefreshOnPullAndOpenPhotos() {
        val screen = open("21")
        assertEquals("全部评价", screen.findViewById<TextView>(R.id.tvTitle).text)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_comment)
        waitFor { rows.adapter!!.itemCount == 3 && rows.row(2) != null }
        // Once comments are shown, the load/content/empty container is hidden entirely.
        assertEquals(View.GONE, screen.lceView.visibility)
        val likes = rows.row(1)!!.text(R.id.item_zan).toInt()
        rows.row(1)!!.findViewById<View>(R.id.layout_zan).performClick()
        // The like count shown must rise by exactly one from the value read before the tap, for
        // example 4 becoming 5.
        waitFor { rows.row(1)?.text(R.id.item_zan) == "${likes + 1}" }

        rows.row(0)!!.findViewById<RecyclerView>(R.id.rv_photo).row(0)!!.performClick()
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PhotoPagerActivity::class.java.name, preview.component!!.className)
        // The first comment has one photo, and the pager receives it as a one-item list under
        // "photos".
        assertEquals(1, preview.getStringArrayListExtra("photos")!!.size)

        val api = UserManager.serviceManager.getApiService()
        // Likes the third comment through the API directly, so the screen is not told of it; the
        // count the server returns becomes the value the refresh must show.
        val liked = runBlocking { api.likeComment(api.getGoodsComments("21", 1).data[2].id).data.like_count }
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
        pull(refresh)
        // Row 2 showing the server's count proves the pull reloaded from the server instead of
        // keeping its cached rows.
        waitFor { rows.row(2)?.text(R.id.item_zan) == liked && !refresh.isRefreshing }
        // A count still at 3 after the refresh shows that the reload replaced the rows without
        // appending a second copy.
        assertEquals(3, rows.adapter!!.itemCount)
    }

    @Test fun goodsWithoutCommentsShowsTheEmptyView() {
        val screen = open("99")
        // Goods "99" has no comments on the server, so the container becomes visible with its
        // empty child shown and an empty adapter.
        waitFor { screen.lceView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lce_empty).visibility)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_comment).adapter!!.itemCount)
    }
}
