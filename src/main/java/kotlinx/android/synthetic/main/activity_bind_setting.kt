/*
 * Typed lookups by id for the settings screen's views, run anew on each read.
 */
package kotlinx.android.synthetic.main.activity_bind_setting

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.sw.catchfr.R

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
/**
 * Typed as ImageView here, while other layouts declare btn_back as a plain View.
 */
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
/**
 * CompoundButton covers both Switch and CheckBox, so either fits the layout.
 */
val Activity.bg_music_switch: CompoundButton get() = findViewById(R.id.bg_music_switch)
val Activity.logout: View get() = findViewById(R.id.logout)
val Activity.game_music: View get() = findViewById(R.id.game_music)
val Activity.item_cache: View get() = findViewById(R.id.item_cache)
val Activity.item_userproxy: View get() = findViewById(R.id.item_userproxy)
val Activity.item_yinsi: View get() = findViewById(R.id.item_yinsi)
