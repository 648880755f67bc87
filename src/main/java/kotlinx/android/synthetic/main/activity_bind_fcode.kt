/*
 * Gives an activity typed access to the code-binding screen's views by id. Each read calls
 * findViewById again, so nothing is cached, and a missing id fails at the read.
 */
package kotlinx.android.synthetic.main.activity_bind_fcode

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sw.catchfr.R

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
/**
 * A TextView here, while the invite layout declares bind_btn as a plain View.
 */
val Activity.bind_btn: TextView get() = findViewById(R.id.bind_btn)
val Activity.search_btn: View get() = findViewById(R.id.search_btn)
val Activity.bind_et: EditText get() = findViewById(R.id.bind_et)
val Activity.code_detail_layout: View get() = findViewById(R.id.code_detail_layout)
val Activity.fcode_detail1: TextView get() = findViewById(R.id.fcode_detail1)
val Activity.fcode_detail2: TextView get() = findViewById(R.id.fcode_detail2)
val Activity.fcode_detail3: TextView get() = findViewById(R.id.fcode_detail3)
val Activity.fcode_detail4: TextView get() = findViewById(R.id.fcode_detail4)
val Activity.fcode_detail5: TextView get() = findViewById(R.id.fcode_detail5)
