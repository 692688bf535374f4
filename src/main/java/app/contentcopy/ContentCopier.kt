package app.contentcopy

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import streams.StreamUtils

object ContentCopier {

    @JvmStatic
    @Throws(IOException::class)
    fun copyContentUri(context: Context, source: String?, file: File?) {
        // Only content:// URLs are copied; anything else is ignored
        if (URLUtil.isContentUrl(source)) {
            // openInputStream may return null, and then ?.use skips the whole block, so an
            // existing file is not truncated.
            context.contentResolver.openInputStream(Uri.parse(source))?.use { input ->
                FileOutputStream(file).use { output ->
                    try {
                        // Copy errors are printed and rethrown; both streams still close.
                        StreamUtils.copy(input, output)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                }
            }
        }
    }

    class CopyState {
        var enabled: Boolean = false

        var mimeType: String? = null
    }
}
