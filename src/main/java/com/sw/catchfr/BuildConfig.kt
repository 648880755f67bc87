package com.sw.catchfr

/**
 * The build's settings (what the Android build would generate). The server address is read at
 * each use, so a process (a test, the launcher) can point the app at a server it started.
 */
object BuildConfig {
    /**
     * The server of the API and of the app's web pages: the system property `catchfr.server` if
     * set, else the stand-in server on this machine.
     */
    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty("catchfr.server", "http://127.0.0.1:8080/")

    /** The user agreement page. */
    @JvmStatic
    val URL_USER_PROXY: String
        get() = BASE_URL + "web/agreement.html"

    /** The privacy policy page. */
    @JvmStatic
    val URL_YINSI: String
        get() = BASE_URL + "web/privacy.html"
}
