/*
 * Keeps one process-wide download status and skips repeated values. On each change it notifies
 * StateMonitor if an AdConfig2 instance exists, then the listener.
 */
package app.state4

import android.os.Handler
import android.os.Looper
import logging.AppLogger
import monitor.StateMonitor
import app.status.DownloadStatus

object AdStateHolder {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The setter gets a JVM name so it does not clash with the setState function below.
     */
    @set:JvmName("assignState")
    var state: DownloadStatus? = null
    var stateListener: ((DownloadStatus) -> Unit)? = null

    fun setState(status: DownloadStatus) {
        AppLogger.logger.log { "setState($status)" }
        if (state == status) return
        state = status
        AppLogger.logger.log { "setState: state=$state" }
        if (AdConfig2.instance != null && state != null) {
            StateMonitor.onStateChanged()
        }
        stateListener?.invoke(status)
    }
}
