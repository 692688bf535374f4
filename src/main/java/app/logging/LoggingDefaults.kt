/*
 * Provides one shared all-default LoggerConfig, built on first use.
 */
package app.logging

/**
 * Logging defaults.
 */
object LoggingDefaults {

    const val DEFAULT_FLAGS = 0

    private val LoggerConfigFactory = { LoggerConfig() }

    val loggerConfig by lazy(LoggerConfigFactory)
}
