/*
 * Typed lookups by id for the comment list screen: its list, pull-to-refresh wrapper, back button
 * and title. Each read searches the view tree again.
 */
package kotlinx.android.synthetic.main.activity_comment_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R

val Activity.rv_comment: RecyclerView get() = findViewById(R.id.rv_comment)
val Activity.mSwipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.mSwipeRefreshLayout)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
