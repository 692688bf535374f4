/*
 * Exposes AppLogger's calls under a class name.
 */
package logging

/** The shared AppLogger calls, reached through the companion. */
class AnalyticsLogger {
    companion object : AppLogger.EventBusImpl() {
        /**
         * Logs at debug level under the shared current tag.
         */
        fun trackButtonEvent(message: () -> Any?) = log(message)
    }
}
