/*
 * Typed lookups by id for the game screen: the live video view, the claw controls, the waiting and
 * playing panels, and the player's and watchers' info. Each property calls findViewById on every
 * read, so code that touches a view many times should keep it in a local. The declared type must
 * match the layout's view, or the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_game

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.R
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The layout must declare the live video SDK's TXCloudVideoView class at this id.
 */
val Activity.video_view: TXCloudVideoView get() = findViewById(R.id.video_view)
val Activity.video_loading_view: View get() = findViewById(R.id.video_loading_view)
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.catch_rv: RecyclerView get() = findViewById(R.id.catch_rv)
val Activity.scrollview: ScrollView get() = findViewById(R.id.scrollview)
val Activity.game_btn: ImageView get() = findViewById(R.id.game_btn)
val Activity.waiting: View get() = findViewById(R.id.waiting)
val Activity.waiting_title: TextView get() = findViewById(R.id.waiting_title)
val Activity.waiting_info: TextView get() = findViewById(R.id.waiting_info)
val Activity.playing: View get() = findViewById(R.id.playing)
val Activity.playing2: View get() = findViewById(R.id.playing2)
/**
 * Four direction buttons of one control set; the controltwo_ views form a second set with only
 * right and up.
 */
val Activity.control_top: ImageView get() = findViewById(R.id.control_top)
val Activity.control_bottom: ImageView get() = findViewById(R.id.control_bottom)
val Activity.control_left: ImageView get() = findViewById(R.id.control_left)
val Activity.control_right: ImageView get() = findViewById(R.id.control_right)
val Activity.controltwo_right: ImageView get() = findViewById(R.id.controltwo_right)
val Activity.controltwo_up: ImageView get() = findViewById(R.id.controltwo_up)
val Activity.control_go: ImageView get() = findViewById(R.id.control_go)
/**
 * A loading group and its image, kept as two lookups so either can be changed on its own.
 */
val Activity.controltwo_loading: View get() = findViewById(R.id.controltwo_loading)
val Activity.controltwo_loading_iv: ImageView get() = findViewById(R.id.controltwo_loading_iv)
val Activity.counter: TextView get() = findViewById(R.id.counter)
/**
 * zuan_ and coin_ each come as a container plus its text, so a balance can be hidden or updated
 * separately.
 */
val Activity.zuan_layout: View get() = findViewById(R.id.zuan_layout)
val Activity.coin_layout: View get() = findViewById(R.id.coin_layout)
val Activity.zuan_text: TextView get() = findViewById(R.id.zuan_text)
val Activity.coin_text: TextView get() = findViewById(R.id.coin_text)
val Activity.game_user_layout: View get() = findViewById(R.id.game_user_layout)
val Activity.game_user_iv: ImageView get() = findViewById(R.id.game_user_iv)
val Activity.game_user_name: TextView get() = findViewById(R.id.game_user_name)
val Activity.game_user_id: TextView get() = findViewById(R.id.game_user_id)
val Activity.watch_user_count: TextView get() = findViewById(R.id.watch_user_count)
/**
 * Three watcher avatar slots, each a separate id.
 */
val Activity.watch_user1: ImageView get() = findViewById(R.id.watch_user1)
val Activity.watch_user2: ImageView get() = findViewById(R.id.watch_user2)
val Activity.watch_user3: ImageView get() = findViewById(R.id.watch_user3)
