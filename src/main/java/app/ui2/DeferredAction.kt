/*
 * No-argument function whose result depends on kind. Each branch casts target to the type it
 * expects, so a mismatched target throws ClassCastException.
 */
package app.ui2

import android.view.WindowManager
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import java.io.File

class DeferredAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // The work to run is selected by kind.
        return when (kind) {
            // Kind 0 returns the File held by the editor's provider.
            0 -> (target as DiskCacheEditor).provider.target as File
            1 -> {
                // Kind 1 dismisses the sheet before running its callback, then returns Unit.
                val sheet = target as app.ui2.SimpleComposeSheetHolder
                sheet.dismissSafely()
                sheet.callback.invoke()
                Unit
            }
            2 -> {
                // Kind 2 returns a message string built from the status.
                val status = target as String
                "reportGooglePlayServiceStatus: $status"
            }
            else -> {
                // Any other kind returns the service's WindowManager.
                val service = target as FloatingWindowService
                service.context.getSystemService("window") as WindowManager
            }
        }
    }
}
