/*
 * Reads identifiers off Play Billing purchases and history records for the app's purchase and
 * server code. Every method can be called statically from Java, and the object keeps no state.
 */
package purchaseutil

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.purchase2.user.HistoryUserOrderInfo

/**
 * What the app reads off Play purchases: the product, and the purchase account the app put on it
 * (the obfuscated account id of the billing flow).
 */
object PurchaseUtils {
    /**
     * A purchase listing no product gives an empty string, never null.
     */
    @JvmStatic
    fun getSku(purchase: Purchase): String = purchase.products.firstOrNull().orEmpty()

    /** The purchase account the purchase was made under, null when none was set. */
    @JvmStatic
    fun getUserId(purchase: Purchase): String? = purchase.accountIdentifiers?.obfuscatedAccountId

    @JvmStatic
    fun purchaseId(purchase: Purchase): String? = getUserId(purchase)

    /** Order id, or the token for a purchase without one (test purchases). */
    @JvmStatic
    fun identityOf(purchase: Purchase): String = purchase.orderId ?: purchase.purchaseToken

    /**
     * A history record as the server's history-user query takes it; null when the record's product
     * is not among the loaded ones.
     */
    @JvmStatic
    fun historyUserOrderInfo(record: PurchaseHistoryRecord, skuDetails: SkuDetails?, userId: String): HistoryUserOrderInfo? {
        // Returns null when the record's details are missing, before anything else is read.
        skuDetails ?: return null
        // productId prefers the record's first product and falls back to the details' sku; the
        // package name is the running app's own.
        return HistoryUserOrderInfo(
            purchaseToken = record.purchaseToken,
            productId = record.products.firstOrNull() ?: skuDetails.sku,
            productType = skuDetails.type,
            appPlatform = "GooglePlay",
            userId = userId,
            packageName = AppContextHolder.getAppContext().packageName,
        )
    }
}
