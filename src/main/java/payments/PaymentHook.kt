/*
 * Logs a payment_start event that carries the product id. The kind does not change what is logged.
 */
package payments

import android.os.Bundle
import app.download.EventAgent

/** Told when a payment starts (kind 1: a Play purchase); logged as an event. */
class PaymentHook(private val kind: Int) : (String) -> Unit {
    override fun invoke(productId: String) {
        EventAgent.logEvent("payment_start", Bundle().apply { putString("product_id", productId) })
    }
}
