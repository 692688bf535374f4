/*
 * Thin wrappers over the app logger that apply the tag anew on each call.
 */
package app.welfare

import logging.AppLogger

/** Welfare log lines, under the "welfare_tag" tag. */
internal object WelfareLog {
    fun d(message: () -> Any?) = AppLogger.logger.tag("welfare_tag").d(message)

    /**
     * The throwable may be null, and the message lambda is passed through unevaluated.
     */
    fun e(t: Throwable?, message: () -> Any?) = AppLogger.logger.tag("welfare_tag").e(t, message)
}
