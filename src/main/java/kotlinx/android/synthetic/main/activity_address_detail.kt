/*
 * Looks up views of the address screen by id inside a fragment's view, anew on each read, so
 * nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_address_detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sw.catchfr.core.base.view.LceTip
import com.sw.catchfr.R

/**
 * requireView throws IllegalStateException when the fragment has no view, so these reads work only
 * between onCreateView and onDestroyView.
 */
val Fragment.rv_address: RecyclerView get() = requireView().findViewById(R.id.rv_address)
val Fragment.mSwipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.mSwipeRefreshLayout)
val Fragment.tip_view: LceTip get() = requireView().findViewById(R.id.tip_view)
val Fragment.btn_back: View get() = requireView().findViewById(R.id.btn_back)
val Fragment.address_add_btn: View get() = requireView().findViewById(R.id.address_add_btn)
