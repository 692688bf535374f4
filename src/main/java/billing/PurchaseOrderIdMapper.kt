/*
 * Maps a purchase to its order id text, or "null" if the id is absent.
 */
package billing

import com.android.billingclient.api.Purchase

class PurchaseOrderIdMapper : (Purchase) -> String {
    override fun invoke(purchase: Purchase): String = purchase.orderId.toString()
}
