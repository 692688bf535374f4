package app.welfare

import app.core.ActivityPausedLogger
import kotlinx.coroutines.flow.first
import logging.AppLogger
import welfare.WelfareManager

object LoginFreeCompleteTimesIncrementer {
    suspend fun run() {
        // Uses one snapshot of the stored state. Example: completeTimes 2 is saved as 3, and
        // lastCompleteTime becomes the current epoch milliseconds.
        val oldState = WelfareManager.welfareRepository.loginFreeStateFlow().first()
        val newState = oldState.copy(
            completeTimes = oldState.completeTimes + 1,
            lastCompleteTime = System.currentTimeMillis()
        )
        WelfareManager.welfareRepository.save(newState)
        val logger = AppLogger.logger
        logger.setTag("welfare_tag")
        logger.debug(ActivityPausedLogger(newState, 3))
    }
}
