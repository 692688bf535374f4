/*
 * Reads the primary clip's first item as text and derives a link from it. All spaces and newlines
 * are stripped, and everything before the first "http" is cut off.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {

    fun readClipboardText(context: Context): CharSequence? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing primary clip, or any error while reading, gives null.
        return try {
            val clip = when {
                clipboard.hasPrimaryClip() -> clipboard.primaryClip
                else -> null
            } ?: return null
            val item = clip.getItemAt(0)
            item?.text
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun readClipboardUrl(context: Context): String? {
        readClipboardText(context)?.toString()
        val url = readClipboardText(context)?.toString()?.replace("\n","")?.replace(" ","")
        return if (url.isNullOrEmpty()) {
            url
        } else {
            // Text without "http" is returned stripped but otherwise whole; empty text comes back
            // as is.
            val i = url.indexOf("http")
            if (i < 0) {
                url
            } else {
                val urlPart = url.substring(i)
                urlPart
            }
        }
    }
}
