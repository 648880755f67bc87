/*
 * Hands each download the web view starts to the system as a view intent for its URL, so another
 * app handles it; nothing starts when the context is null.
 */
package com.sw.catchfr.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.DownloadListener

internal class DownloadStarter(private val context: Context?) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context?.startActivity(intent)
    }
}
