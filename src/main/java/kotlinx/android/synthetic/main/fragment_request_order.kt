/*
 * Typed lookups by id inside the order-request fragment's view: back, item list, the address block
 * with its name, phone and text, the empty-address view and submit.
 */
package kotlinx.android.synthetic.main.fragment_request_order

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R

/**
 * Each read calls requireView, which throws IllegalStateException outside the fragment's view
 * lifecycle.
 */
val Fragment.btn_back: View get() = requireView().findViewById(R.id.btn_back)
val Fragment.rv_request: RecyclerView get() = requireView().findViewById(R.id.rv_request)
val Fragment.address_layout: View get() = requireView().findViewById(R.id.address_layout)
val Fragment.address_name: TextView get() = requireView().findViewById(R.id.address_name)
val Fragment.address_phone: TextView get() = requireView().findViewById(R.id.address_phone)
val Fragment.address_info: TextView get() = requireView().findViewById(R.id.address_info)
val Fragment.address_empty: View get() = requireView().findViewById(R.id.address_empty)
val Fragment.btn_submit: View get() = requireView().findViewById(R.id.btn_submit)
