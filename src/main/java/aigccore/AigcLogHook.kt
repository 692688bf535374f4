/*
 * Forwards the AI core's log and error lines to AppLogger, setting the tag before each line.
 */
package aigccore

import logging.AppLogger

/** The AI core's log lines go to the app's log. */
class AigcLogHook {
    fun log(tag: String, message: String) {
        AppLogger.tag(tag)
        AppLogger.log { message }
    }

    /**
     * The throwable may be null and is passed on with the message.
     */
    fun error(tag: String, message: String, t: Throwable?) {
        AppLogger.tag(tag)
        AppLogger.e(t) { message }
    }
}
