/*
 * Each call to logger() returns AigcConfig.logger, and nothing is cached here.
 */
package templates

import app.aigc.cache.AigcConfig
import logging.AppLogger

/** The template screens' log: the AI log ("AigcLogger" tag). */
object AigcLog {
    fun logger(): AppLogger.Companion = AigcConfig.logger
}
