/*
 * Passes the three billing outcome values unchanged to onPurchaseResult. kind is stored but never
 * read, so every instance forwards in the same way.
 */
package callbacks

import appinit.AppPurchaseListener

/**
 * Adapts the purchase listener to the callback the billing result dispatcher calls with the
 * outcome (kind 1: purchase results).
 */
class CallbackAdapter(private val listener: AppPurchaseListener, private val kind: Int) :
    (Boolean, String?, String?) -> Unit {
    override fun invoke(success: Boolean, productId: String?, message: String?) {
        listener.onPurchaseResult(success, productId, message)
    }
}
