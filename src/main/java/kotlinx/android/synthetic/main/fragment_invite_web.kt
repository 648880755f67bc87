package kotlinx.android.synthetic.main.fragment_invite_web

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.R
import com.sw.catchfr.ui.web.MyWebView
import java.util.Optional

val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.btn_back: View get() = requireView().findViewById(R.id.btn_back)
val Fragment.mWebview: MyWebView get() = requireView().findViewById(R.id.mWebview)

// Read from page callbacks that may come after the view is gone: as with the plugin, it is then
// null (a platform type, so callers may test it).
val Fragment.sw_invite
    get() = Optional.ofNullable<SwipeRefreshLayout>(view?.findViewById(R.id.sw_invite)).orElse(null)
