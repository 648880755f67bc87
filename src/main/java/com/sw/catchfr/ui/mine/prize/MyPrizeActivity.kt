/*
 * Hosts the prize navigation screens in navHostFragment, and start opens it from any context.
 */
package com.sw.catchfr.ui.mine.prize

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigation
import com.sw.catchfr.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the prize graph: MyPrizeFragment → RequestOrderFragment → the address list in select mode.
 */
@AndroidEntryPoint
class MyPrizeActivity : Hilt_MyPrizeActivity() {
    override val layoutId: Int = R.layout.activity_my_prize

    /**
     * The up arrow steps back through the nav graph; navigateUp returns false when there is no
     * earlier screen.
     */
    override fun onSupportNavigateUp() =
        Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPrizeActivity::class.java))
        }
    }
}
