/*
 * Wraps the app's logger, when present, for purchase reports; each read of the getter builds a new
 * wrapper.
 */
package purchaselog

import app.core2.AppDependencies
import re.Logger

/**
 * The log of the purchase-state reports: the billing code's purchase logger, null when App gave
 * the billing code no logger factory.
 */
val purchaseLogger: PurchaseReportLogger?
    get() = AppDependencies.logger()?.let { PurchaseReportLogger(it) }

/** Logs report messages, which may be any value, as text. */
class PurchaseReportLogger(private val logger: Logger) {
    /**
     * message is called only inside the lambda handed on, so it runs only if the logger runs that
     * lambda.
     */
    fun logDebug(message: () -> Any) {
        logger.logDebug { message().toString() }
    }
}
