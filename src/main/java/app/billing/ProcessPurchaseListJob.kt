/*
 * Starts an async job in the receiving scope for each purchase and waits for all of them. It then
 * joins the entitlement lists from each purchase into one flat list, keeping the input order.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.ProcessPurchaseListJob(
    purchasesList: List<Purchase>,
    purchaseUseCase: PurchaseProcessor,
    skusList: List<SkuDetailsWrapper>,
    where: String,
): List<EntitlementsBean> {
    return purchasesList.map { purchase ->
        async {
            // processPurchase holds a one-permit lock, so these jobs still do their checks one at
            // a time. It also turns failures into empty lists, so awaitAll gets a result from
            // every job.
            purchaseUseCase.processPurchase(purchase, skusList, where)
        }
    }.awaitAll().flatten()
}
