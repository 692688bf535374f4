/*
 * Sets the "WindowControl" tag, then logs the result's ready time in millis through a message
 * lambda.
 */
package appinit

import logging.AppLogger
import windowcontrol.WindowControlResult

/** Told when the window control (the pop-up frequency caps) is ready. */
class WindowControlCallback {
    fun onResult(result: WindowControlResult) {
        AppLogger.tag("WindowControl")
        AppLogger.log { "window control ready at ${result.readyAtMillis}" }
    }
}
