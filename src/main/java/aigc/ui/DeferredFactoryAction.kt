/*
 * Picks an action by actionId: 0 and 1 call target as a function and return Unit. Any other id
 * builds and returns a BillingBootstrap from an UnlockSkinSupplier over the data source and the
 * configured clock.
 */
package aigc.ui

import app.billing.BillingDataSource
import app.callbacks2.UnlockSkinSupplier
import billing.purchase.BillingBootstrap

class DeferredFactoryAction(private val target: Any, private val actionId: Int) : () -> Any {

    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            1 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                val dataSource = target as BillingDataSource
                val supplier = UnlockSkinSupplier(dataSource, 2)
                val clock = BillingDataSource.config.clock
                BillingBootstrap(supplier, clock)
            }
        }
    }
}
