/*
 * Wraps the config store as a Runnable so it can be queued on an executor; running it replaces any
 * earlier config in BillingClientManager.
 */
package billingcore

import billing.BillingConfig

/** Run on the billing connection's thread: makes the config the one the connection uses. */
class ConfigApplier(private val config: BillingConfig, private val kind: Int) : Runnable {
    override fun run() {
        BillingClientManager.config = config
    }
}
