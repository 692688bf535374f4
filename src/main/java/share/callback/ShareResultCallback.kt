/*
 * Chooses the reaction by the exception's type: a missing target app shows the app_not_found
 * toast, and anything else goes to the error log with its message.
 */
package share.callback

import android.content.ActivityNotFoundException
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import share.ExceptionCallback

/** Share failures of the item menu: no app to share to is told to the user, the rest is logged. */
class ShareResultCallback : ExceptionCallback {
    override fun onError(e: Exception) {
        // An is-check, so subclasses of ActivityNotFoundException also get the toast.
        if (e is ActivityNotFoundException) {
            ToastHelper.showResText(R.string.app_not_found)
        } else {
            AppLogger.logger.error(e) { "share failed: ${e.message}" }
        }
    }
}
