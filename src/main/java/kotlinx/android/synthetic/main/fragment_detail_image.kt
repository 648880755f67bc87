/*
 * Finds the image list in a fragment's view, and requireView throws when there is none.
 */
package kotlinx.android.synthetic.main.fragment_detail_image

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R

val Fragment.rv_image: RecyclerView get() = requireView().findViewById(R.id.rv_image)
