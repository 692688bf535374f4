/*
 * Sends the exception and its message to the app logger at error level. The share is not retried.
 */
package callback

import logging.AppLogger
import share.ExceptionCallback

/** Logs a share that could not be started. */
class ShareCallback : ExceptionCallback {
    override fun onError(e: Exception) {
        AppLogger.logger.error(e) { "share failed: ${e.message}" }
    }
}
