/*
 * Returns the result of s6_2.a() when switching_field is 0. Any other value returns a new
 * PurchaseOperator built from the user preferences held in BillingDataSource's config.
 */
package app.callbacks2

import app.billing.BillingDataSource
import billing.purchase.PurchaseOperator
import com.inmobi.media.s6_2

/** Supplies one of several merged results, chosen by [switching_field]. */
class ConfigSupplier(val switching_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.switching_field) {
            0 -> {
                return s6_2.a()
            }

            else -> {
                val configInstance = BillingDataSource.config
                val initConifg = configInstance.userPrefs
                return PurchaseOperator(initConifg)
            }
        }
    }
}
