/*
 * Hands each download the page starts to a viewing app as a plain view intent. The user agent,
 * headers, type and length are not used.
 */
package base

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * A file the browser's page starts to download is handed to another app, as the browser does for
 * links to files; when no app takes it, nothing happens.
 */
class BrowserDownloadListener(private val activity: BrowserActivity) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Without a URL there is nothing to open.
        if (url == null) return
        // startActivity throws when no app handles the intent; catching it keeps the browser page
        // running.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
