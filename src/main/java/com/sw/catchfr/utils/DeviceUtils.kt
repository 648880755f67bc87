package com.sw.catchfr.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sw.catchfr.base.MainApplication

object DeviceUtils {

    /**
     * Appended to the web views' user agent, so pages can tell they run in the app:
     * " <package>/<version name>".
     */
    fun getUserAgentSuffix(): String {
        val context = MainApplication.getContext()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return " ${context.packageName}/$versionName"
    }

    /**
     * Maker, model and Android version, e.g. "Google_Pixel 4_11".
     */
    fun getDeviceInfo(): String {
        return "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.RELEASE}"
    }

    fun hideSoftInput(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
