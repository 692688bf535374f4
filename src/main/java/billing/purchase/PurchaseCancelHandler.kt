/*
 * Runs when a pending purchase is cancelled. It clears the operation's continuation and product
 * id, then calls onFinished to free the operator's single slot.
 */
package billing.purchase

class PurchaseCancelHandler(
    private val operation: PurchaseOperation
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        operation.continuation = null
        operation.productId = null
        operation.onFinished()
    }
}
