/*
 * Typed lookups by id for the room list screen: list, back button and pull-to-refresh wrapper,
 * each found by findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_rooms

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R

val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.mSwipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.mSwipeRefreshLayout)
