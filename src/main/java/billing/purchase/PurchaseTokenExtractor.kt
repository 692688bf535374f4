/*
 * Maps a Purchase to its purchase token, falling back to an empty string when the token is null.
 */
package billing.purchase

import com.android.billingclient.api.Purchase

class PurchaseTokenExtractor : (Purchase) -> String {
    override fun invoke(purchase: Purchase): String {
        return purchase.purchaseToken ?: ""
    }
}
