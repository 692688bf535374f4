/*
 * A process-wide holder of the billing config, volatile so that a write on one thread is seen on
 * the others.
 */
package billingcore

import billing.BillingConfig

/** Holds the billing set-up that App gives at start, for the billing connection made later. */
object BillingClientManager {
    @Volatile
    var config: BillingConfig? = null
}
