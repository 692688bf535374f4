/*
 * Adapts the shared AppLogger to the Logger interface under a fixed tag. Each method first sets
 * that tag on AppLogger, then forwards the message lambda to the matching level. The tag is set on
 * a shared object, so it stays in place after the call until the next setTag.
 */
package app.core

import re.Logger
import logging.AppLogger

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

    /**
     * Warnings go to AppLogger.w and logException goes to AppLogger.e, while logError uses
     * AppLogger.error.
     */
    override fun logWarning(message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.w(message)
    }

    override fun logError(throwable: Throwable, message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.error(throwable, message)
    }

    override fun logException(throwable: Throwable, message: () -> String) {
        val logger = AppLogger
        logger.setTag(tag)
        logger.e(throwable, message)
    }

    /** The same logger for callers that pass any message (a lambda or a message object). */
    fun log(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.log(message)
    }

    fun debug(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.debug(message)
    }

    fun info(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.info(message)
    }

    fun warn(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.warn(message)
    }

    fun error(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.error(message)
    }

    /**
     * The throwable may be null and is passed through unchanged to AppLogger.error.
     */
    fun error(throwable: Throwable?, message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.error(throwable, message)
    }

    /** A line worth reporting: logged at error level. */
    fun report(message: () -> Any?) {
        AppLogger.setTag(tag)
        AppLogger.error(message)
    }
}
