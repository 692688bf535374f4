/*
 * Offers three ways to reach AigcConfig.logger. Each reads it afresh on every access, so all three
 * return the same log.
 */
package app.aigc.cache

import logging.AppLogger

/** The AI screens' log: the app's log under the "AigcLogger" tag. */
object AigcLogger {
    val logger: AppLogger.Companion
        get() = AigcConfig.logger
}

/** The same log, as the hot-template loader reads it. */
val aigcLogConfig: AppLogger.Companion
    get() = AigcConfig.logger

/** The same log, for callers that ask the config for it. */
fun AigcConfig.getLogger(): AppLogger.Companion = logger
