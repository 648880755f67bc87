/*
 * Hosts the invite screens in the navigation graph under navHostFragment and is opened through
 * start(). Activity results are passed on to UmengManager, so it gets the results of activities
 * started from here.
 */
package com.sw.catchfr.ui.mine.invite

import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import com.sw.catchfr.R
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.base.BaseCatchActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteActivity : Hilt_InviteActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteActivity::class.java))
        }
    }

    override val layoutId: Int = R.layout.activity_invite;


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengManager.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Up moves back through the navigation graph. The result is false when there is nothing to go
     * back to.
     */
    override fun onSupportNavigateUp(): Boolean
            = findNavController(R.id.navHostFragment).navigateUp()

}
