/*
 * Runnable posted to the UI thread after a failed video request: it dismisses the loading view
 * when the activity is a BaseActivity, then shows a data-error toast.
 */
package com.sw.catchfr.ads

import android.app.Activity
import android.widget.Toast
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.view.activity.BaseActivity

internal class VideoErrorToast(
    private val activity: Activity
) : Runnable {
    override fun run() {
        if (activity is BaseActivity<*>) {
            activity.lceView.dismiss()
        }
        Toast.makeText(
            MainApplication.context,
            R.string.video_data_error,
            Toast.LENGTH_SHORT
        ).show()
    }
}
