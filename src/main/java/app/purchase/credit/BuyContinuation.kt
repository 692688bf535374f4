/*
 * Holds the arguments of one credit purchase so it can be run later, forwarding them unchanged to
 * CreditShop.
 */
package app.purchase.credit

import app.billing.BuyCreditCoroutine
import purchase.ListenerInvoker
import purchase.ThrowableCallback

class BuyContinuation(
    private val creditShop: CreditShop, private val productId: String, private val purchaseToken: String, private val onSuccess: ListenerInvoker, private val onError: ThrowableCallback, private val paymentRequest: BuyCreditCoroutine
) {

    /**
     * This suspends until the buy flow ends, and failures reach onError instead of being thrown.
     */
    suspend fun invoke() {
        creditShop.performBuyOneTimeProduct(this.productId, this.purchaseToken, this.onSuccess, this.onError, this.paymentRequest)
    }
}
