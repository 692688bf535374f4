/*
 * Each run writes one info line under the "App" tag and does nothing else.
 */
package app.core

import logging.AppLogger

/**
 * Registered by App with the ad SDK's initializer, which runs it once the SDK is ready; it notes
 * that moment in the log.
 */
class AdSdkInitLogger : () -> Unit {
    override fun invoke() {
        AppLogger.tag("App")
        AppLogger.info { "ad sdk initialized" }
    }
}
