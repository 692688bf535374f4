package purchases

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult

/** The product of a purchase (the first one, as the app sells one product per purchase). */
fun productIdOf(purchase: Purchase): String? = purchase.products.firstOrNull()

/** The purchases of a query result, null when the query failed. */
fun purchasesOf(result: PurchasesResult): List<Purchase>? =
    result.purchasesList.takeIf { result.billingResult.responseCode == 0 }
