/*
 * Implements Logger by sending every level to AppLogger.logger. Each method sets the
 * WindowControlManager tag right before it logs, instead of setting it once. Messages are passed
 * on as unevaluated lambdas, so building a message costs nothing unless the logger calls the
 * lambda.
 */
package app.init2

import logging.AppLogger
import re.Logger

/**
 * 日志实现类
 */
class WindowControlLogger : Logger {

    override fun logInfo(message: () -> String) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.info(message)
    }

    override fun logError(e: Throwable, message: () -> String) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.error(e, message)
    }

    override fun logDebug(message: () -> String) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.debug(message)
    }

    override fun logWarning(message: () -> String) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.w(message)
    }

    /**
     * logException uses the logger's e method while logError uses error; both receive the
     * throwable and the lambda unchanged.
     */
    override fun logException(e: Throwable, message: () -> String) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.e(e, message)
    }

    /** A check's log line, given as a message supplier. */
    fun log(message: () -> Any?) {
        val logger = AppLogger.logger
        logger.setTag("WindowControlManager")
        logger.log(message)
    }
}
