package bk

import logging.AppLogger

/** Shared remote config state, update events and the tagged logger. */
object RemoteConfigState {
    var initialized: Boolean = false

    val connectionState: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = u70.p1_2.a(false)

    val updateChannel: u70.e1_2<String> = u70.g1_2.b(0, 0, null, 7)

    var manager: RemoteConfigManager2? = null

    /**
     * The tag is reapplied on every call, so each returned logger carries the RemoteConfig tag.
     */
    fun getLogger(): AppLogger.AnalyticsLogger {
        val logger = AppLogger.logger
        logger.setTag("RemoteConfig")
        return logger
    }
}
