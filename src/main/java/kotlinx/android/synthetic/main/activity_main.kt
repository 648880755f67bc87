/*
 * Looks up the main screen's pager, bottom navigation and centre button by id, from an activity or
 * from a fragment.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import com.sw.catchfr.ui.main.GapBottomNavigationView

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.navigation: GapBottomNavigationView get() = findViewById(R.id.navigation)
val Activity.btn_go: ImageView get() = findViewById(R.id.btn_go)

/**
 * Searches the fragment's own view, not the activity's, so these find the ids only if the
 * fragment's layout holds them.
 */
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.navigation: GapBottomNavigationView get() = requireView().findViewById(R.id.navigation)
val Fragment.btn_go: ImageView get() = requireView().findViewById(R.id.btn_go)
