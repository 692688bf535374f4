/*
 * On failure, reports the exception, then logs an upload-failure line built lazily by
 * MessageSupplier index 0.
 */
package app.download

import logging.AppLogger
import reporting.ExceptionReporter
import com.google.android.gms.tasks.OnFailureListener

class StorageFailureListener : OnFailureListener {

    override fun onFailure(e: Exception) {
        ExceptionReporter.report(e)
        AppLogger.log(MessageSupplier(e, 0))
    }
}
