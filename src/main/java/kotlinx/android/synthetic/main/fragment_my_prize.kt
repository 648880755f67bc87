/*
 * Typed lookups by id inside a prize-list fragment's view: back, list, select-all box, request
 * button and the tip view. requireView throws once the view is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_my_prize

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.core.base.view.LceTip
import com.sw.catchfr.R

val Fragment.btn_back: View get() = requireView().findViewById(R.id.btn_back)
val Fragment.rv_prize: RecyclerView get() = requireView().findViewById(R.id.rv_prize)
val Fragment.check_all: CheckBox get() = requireView().findViewById(R.id.check_all)
val Fragment.btn_request: View get() = requireView().findViewById(R.id.btn_request)
val Fragment.tip_view: LceTip get() = requireView().findViewById(R.id.tip_view)
