/*
 * Typed lookups by id for the invite-binding screen's views. The package keeps these names apart
 * from the same names declared for other layouts.
 */
package kotlinx.android.synthetic.main.activity_bind_invite

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sw.catchfr.R

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.bind_title: TextView get() = findViewById(R.id.bind_title)
val Activity.bind_info: TextView get() = findViewById(R.id.bind_info)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.bind_btn: View get() = findViewById(R.id.bind_btn)
val Activity.bind_et: EditText get() = findViewById(R.id.bind_et)
