package com.sw.catchfr.utils

import android.net.Uri
import java.util.Locale

object UrlUtils {

    fun getCountry(): String = Locale.getDefault().country

    fun getLanguage(): String = Locale.getDefault().language

    /**
     * Adds what the app's H5 pages read: the platform and the locale. The
     * parameters go at the end, so a "#/route" address passes them to its route.
     */
    fun buildUrl(url: String): String {
        val params = Uri.Builder()
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("country", getCountry())
            .appendQueryParameter("language", getLanguage())
            .build()
            .encodedQuery
        val separator = if (url.substringAfterLast('#').contains('?')) "&" else "?"
        return url + separator + params
    }

    /**
     * A page address as WebActivity loads it.
     */
    fun formatUrl(url: String): String = buildUrl(url)
}
