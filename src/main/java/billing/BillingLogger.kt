/*
 * Sends the billing code's Logger calls to the app's tagged logger, passing each message lambda
 * through so the text is built only if the log call evaluates it. Errors and exceptions both go to
 * the error level with their throwable.
 */
package billing

import logging.AppLogger
import re.Logger

/** The billing code's log, under the "Billing" tag. */
class BillingLogger : Logger {
    override fun logDebug(message: () -> String) {
        AppLogger.tag(TAG).d { message() }
    }

    override fun logInfo(message: () -> String) {
        AppLogger.tag(TAG).i { message() }
    }

    override fun logWarning(message: () -> String) {
        AppLogger.tag(TAG).w { message() }
    }

    override fun logError(throwable: Throwable, message: () -> String) {
        AppLogger.tag(TAG).e(throwable) { message() }
    }

    override fun logException(throwable: Throwable, message: () -> String) {
        AppLogger.tag(TAG).e(throwable) { message() }
    }

    private companion object {
        const val TAG = "Billing"
    }
}
