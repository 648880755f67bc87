package com.sw.catchfr.ads

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import com.sw.catchfr.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Umeng through its stand-ins: the full init (analytics, crash reports, push and its alias), and sharing. */
@RunWith(RobolectricTestRunner::class)
class UmengManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    @Test
    fun initRunsThroughTheStandInsAndSharesReachTheShareStandIn() {
        TestServer.login()
        UmengManager.isInit = false
        UmengManager.initUmeng()
        // Push registration answers on the main thread, and the alias of the stored user is bound then.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(UmengManager.isInit)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shared = 0
        UmengManager.startShare(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) { shared++ }
        UmengManager.startShare(activity, byteArrayOf(1, 2, 3)) { shared++ }
        UmengManager.onActivityResult(activity, 10103, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shared)
    }
}
