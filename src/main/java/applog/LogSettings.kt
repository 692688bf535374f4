/*
 * isEnabled defers to AppLogger.isLoggable; logSettings is a top-level getter that returns the
 * same object.
 */
package applog

import logging.AppLogger

/** Which levels the app's log writes: a level is on when a log tree takes it. */
object LogSettings {
    fun isEnabled(priority: Int): Boolean = AppLogger.isLoggable(priority)
}

val logSettings: LogSettings
    get() = LogSettings
