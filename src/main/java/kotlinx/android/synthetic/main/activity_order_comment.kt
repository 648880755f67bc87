/*
 * Typed lookups by id for the order-comment screen: the photo list, the item's avatar, name and
 * price, the text field and the buttons. Each read searches again.
 */
package kotlinx.android.synthetic.main.activity_order_comment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R

val Activity.rv_photo: RecyclerView get() = findViewById(R.id.rv_photo)
val Activity.item_avatar: ImageView get() = findViewById(R.id.item_avatar)
val Activity.item_name: TextView get() = findViewById(R.id.item_name)
val Activity.item_money: TextView get() = findViewById(R.id.item_money)
val Activity.btn_comment: View get() = findViewById(R.id.btn_comment)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
/**
 * Holds no state of its own, so its text is read from the live EditText each time.
 */
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
