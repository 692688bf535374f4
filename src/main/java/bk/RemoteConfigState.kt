/*
 * Holds process-wide remote config state in one object. ActiveTaskQuery sets connectionState,
 * PendingTaskQuery feeds key names into updateChannel, and getLogger returns the AppLogger logger
 * tagged "RemoteConfig".
 */
package bk

import logging.AppLogger

/** Shared remote config state, update events and the tagged logger. */
object RemoteConfigState {
    var initialized: Boolean = false

    val connectionState: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)

    val updateChannel: kotlinx.coroutines.flow.MutableSharedFlow<String> = kotlinx.coroutines.flow.MutableSharedFlow()

    var manager: RemoteConfigManager2? = null

    fun getLogger(): AppLogger.AnalyticsLogger {
        val logger = AppLogger.logger
        logger.setTag("RemoteConfig")
        return logger
    }
}
