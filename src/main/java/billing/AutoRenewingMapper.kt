/*
 * Maps a purchase to "true" or "false" from its auto-renewing flag.
 */
package billing

import com.android.billingclient.api.Purchase

class AutoRenewingMapper : (Purchase) -> String {
    override fun invoke(purchase: Purchase): String = purchase.isAutoRenewing.toString()
}
