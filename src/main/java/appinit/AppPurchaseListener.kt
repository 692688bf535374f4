/*
 * Turns each purchase outcome into one of two events of the app's event log.
 */
package appinit

import android.app.Application
import android.os.Bundle
import app.download.EventAgent

/**
 * Told the outcome of each purchase flow (through the billing result dispatcher): a completed
 * purchase and a failure are events of the log.
 */
class AppPurchaseListener(private val app: Application) {
    fun onPurchaseResult(success: Boolean, productId: String?, message: String?) {
        // success picks the event name. A null productId or message becomes an empty string, so
        // both keys are always present. For example, a failure with no message logs
        // "purchase_failed" with message "".
        EventAgent.logEvent(if (success) "purchase_success" else "purchase_failed", Bundle().apply {
            putString("product_id", productId ?: "")
            putString("message", message ?: "")
        })
    }
}
