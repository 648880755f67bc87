/*
 * Typed lookups by id for the order list screen: its list, its pull-to-refresh wrapper and back
 * button, found anew on each read.
 */
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R

val Activity.rv_order: RecyclerView get() = findViewById(R.id.rv_order)
val Activity.order_swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.order_swipeRefreshLayout)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
