/*
 * A function object the AI settings call with each status. invoke writes the status as one log
 * line tagged AigcConfig.
 */
package aigccore

import logging.AppLogger

/** Watches the AI settings' status (kind 0: logs each new status, for the log files). */
class AigcConfigObserver(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        AppLogger.tag("AigcConfig")
        AppLogger.log { "status changed: $status" }
    }
}
