package kotlinx.android.synthetic.main.fragment_invite_detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import java.util.Optional

val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.btn_back: View get() = requireView().findViewById(R.id.btn_back)
val Fragment.btn_copy: View get() = requireView().findViewById(R.id.btn_copy)
val Fragment.btn_share: View get() = requireView().findViewById(R.id.btn_share)

// Read from a load callback that may come after the view is gone: as with the plugin, it is then
// null (a platform type, so callers may test it).
val Fragment.viewpager
    get() = Optional.ofNullable<ViewPager>(view?.findViewById(R.id.viewpager)).orElse(null)
