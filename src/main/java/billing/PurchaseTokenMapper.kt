/*
 * Maps a purchase to its purchase token, as a (Purchase) -> String function.
 */
package billing

import com.android.billingclient.api.Purchase

class PurchaseTokenMapper : (Purchase) -> String {
    override fun invoke(purchase: Purchase): String = purchase.purchaseToken.toString()
}
