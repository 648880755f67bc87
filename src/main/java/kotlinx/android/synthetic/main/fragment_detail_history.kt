/*
 * Finds the history list in a fragment's view, and throws before that view exists.
 */
package kotlinx.android.synthetic.main.fragment_detail_history

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R

val Fragment.rv_history: RecyclerView get() = requireView().findViewById(R.id.rv_history)
