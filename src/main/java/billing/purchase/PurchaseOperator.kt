/*
 * Allows one purchase at a time. buy fails at once with IllegalStateException while
 * currentOperation is set. Otherwise it creates and runs a PurchaseOperation whose onFinished
 * clears currentOperation.
 */
package billing.purchase

import app.core2.BillingLoggerFactory
import app.tooltip.LazyValueAction
import com.android.billingclient.api.BillingResult

class PurchaseOperator(
    val settings: BillingLoggerFactory
) {
    private val billingClient by lazy(LazyValueAction(this, 2))

    @Volatile
    var currentOperation: PurchaseOperation? = null

    suspend fun buy(productId: String, block: suspend () -> BillingResult?): Result<BillingResult?> {
        val op = currentOperation
        if (op != null) {
            return Result.failure(IllegalStateException("Another purchase is already in progress."))
        }
        // billingClient is created on the first buy and cast to re.Logger.
        val newOp = PurchaseOperation(billingClient as re.Logger) { currentOperation = null }
        currentOperation = newOp
        return newOp.execute(productId, block)
    }
}
