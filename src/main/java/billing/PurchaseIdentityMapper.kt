/*
 * Turns a purchase into the string form of PurchaseUtils.identityOf(purchase).
 */
package billing

import com.android.billingclient.api.Purchase
import purchaseutil.PurchaseUtils

class PurchaseIdentityMapper : (Purchase) -> String {
    override fun invoke(purchase: Purchase): String = PurchaseUtils.identityOf(purchase).toString()
}
