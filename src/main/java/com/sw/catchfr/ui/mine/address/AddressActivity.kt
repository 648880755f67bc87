/*
 * Hosts the address screens in a navigation host fragment; start launches it from any Context.
 */
package com.sw.catchfr.ui.mine.address

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigation
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressActivity : Hilt_AddressActivity() {
    override val layoutId: Int = R.layout.activity_address
    /**
     * Up presses go to navHostFragment's NavController, and its result reports whether up was
     * handled.
     */
    override fun onSupportNavigateUp() =
        Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, AddressActivity::class.java)
            )
        }
    }
}
