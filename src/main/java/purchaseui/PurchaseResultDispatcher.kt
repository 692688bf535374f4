/*
 * Forwards purchase outcomes unchanged to one callback given at construction.
 */
package purchaseui

/** Passes each purchase outcome (success, product id, message) on to the callback. */
class PurchaseResultDispatcher(private val callback: (Boolean, String?, String?) -> Unit) {
    fun dispatch(success: Boolean, productId: String?, message: String?) {
        callback(success, productId, message)
    }
}
