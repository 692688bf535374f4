package app.core

import re.Logger
import logging.AppLogger

/**
 * Each method re-sets the tag on the shared AppLogger before logging, since another caller may
 * have changed it; messages stay unevaluated lambdas.
 */
class TaggedLogger(val tag: String) : Logger {

    override fun logInfo(message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.info(message)
    }

    override fun logDebug(message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.debug(message)
    }

    override fun logWarning(message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.warning(message)
    }

    override fun logError(throwable: Throwable, message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.error(throwable, message)
    }

    override fun logException(throwable: Throwable, message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.exception(throwable, message)
    }
}
