/*
 * Typed lookups by id for the web screen. web_view must be the app's MyWebView in the layout, or
 * the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ui.web.MyWebView

val Activity.sw_web: SwipeRefreshLayout get() = findViewById(R.id.sw_web)
val Activity.web_view: MyWebView get() = findViewById(R.id.web_view)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.btn_web_back: View get() = findViewById(R.id.btn_web_back)
