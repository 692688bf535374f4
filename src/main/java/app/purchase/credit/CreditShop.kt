/*
 * Runs a one-time credit purchase. performBuyOneTimeProduct buys through PurchaseOperator, waits
 * for the product list, and then calls confirmPurchase. That method parses the credit count from
 * the product's entitlement id, records the purchase with EntitlementManager, and then, on
 * workScope, consumes it before reporting the amount. processingState is true only while
 * performBuyOneTimeProduct is running.
 */
package app.purchase.credit

import app.billing.BuyCreditCoroutine
import app.billing.query.ProductMgr
import app.core2.AppDependencies
import app.purchase.account.PurchaseAccountMgr
import billing.PurchaseManager
import billing.purchase.PurchaseOperator
import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import purchase.ListenerInvoker
import purchase.ModifierAlphaKt
import purchase.ThrowableCallback
import purchaseutil.PurchaseUtils

class CreditShop(
    private val purchaseMgr: PurchaseManager, private val purchaseAccountMgr: PurchaseAccountMgr, private val productMgr: ProductMgr, private val entitlementManager: EntitlementManager, private val workScope: CoroutineScope, private val deliveryAddress: ModifierAlphaKt, private val purchaseOperator: PurchaseOperator
) {
    /**
     * Only performBuyOneTimeProduct writes this, and its finally block resets it to false even
     * after a failure.
     */
    private val processingState = MutableStateFlow(false)

    suspend fun confirmPurchase(
        products: List<SkuDetailsWrapper>, productId: String, purchase: Purchase, purchaseToken: String, onSuccess: (Int) -> Unit
    ) {
        // An unknown productId returns quietly, with no log and no callback.
        val wrapper = products.find { it.sku == productId } ?: return
        val entitlementId = wrapper.entitlementId

        val creditInfo = when {
            // matches needs the whole id to fit, so "credit_50" gives 50 credits. "credit_0" or a
            // number too large for Int gives null, and the purchase stops at the log below.
            entitlementId.matches("credit_(\\d+)".toRegex()) -> {
                val creditValue =
                    "credit_(\\d+)".toRegex().find(entitlementId)?.groupValues?.get(1)?.toIntOrNull()?.takeIf { it > 0 }

                creditValue?.let {
                    ProductCreditInfo(
                        entitlementId = entitlementId, credits = it
                    )
                }
            }

            // The same rule applies with the "pack_" prefix, so "pack_3" gives 3 credits.
            entitlementId.matches("pack_(\\d+)".toRegex()) -> {
                val creditValue =
                    "pack_(\\d+)".toRegex().find(entitlementId)?.groupValues?.get(1)?.toIntOrNull()?.takeIf { it > 0 }

                creditValue?.let {
                    ProductCreditInfo(
                        entitlementId = entitlementId, credits = it
                    )
                }
            }

            else -> null
        } ?: run {
            // This is reached when the id fits neither pattern or its number is not a positive
            // Int. Returning here skips entitlement processing and consumption.
            AppDependencies.logger.value?.logInfo { "Credit product: no credit amount, productId=${wrapper.sku}, entitlementId=${wrapper.entitlementId}" }
            return
        }

        val creditAmount = creditInfo.credits
        // Entitlements are processed before the purchase is consumed.
        val entitlements = entitlementManager.processPurchase(purchase, products, purchaseToken)
        val entitlement = entitlements.find { it.productIdentifier == productId }

        AppDependencies.logger.value?.logDebug {
            "Credit purchase: success, productId=$productId, creditRecord=$creditInfo, entitlement=$entitlement"
        }

        purchase.b()
        val userId = PurchaseUtils.getUserId(purchase) ?: purchaseAccountMgr.getUserId()

        // launch returns at once, so confirmPurchase finishes before consumption and onSuccess
        // run. Anything thrown inside this block falls outside performBuyOneTimeProduct's try.
        workScope.launch {
            if (creditAmount > 0) {
                // Consumption comes first, so onSuccess is called only after consumePurchase
                // returns without throwing.
                purchaseMgr.consumePurchase(purchase)
                onSuccess(creditAmount)
            } else {
                AppDependencies.logger.value?.logInfo { "Credit purchase: failed to add credit, productId=$productId, creditAmount=$creditAmount" }
            }
        }
    }

    suspend fun performBuyOneTimeProduct(
        productId: String, purchaseToken: String, onSuccess: ListenerInvoker, onError: ThrowableCallback, paymentRequest: BuyCreditCoroutine
    ) {
        processingState.value = true
        try {
            // getOrThrow turns a failed Result into an exception for the catch below.
            val purchase = purchaseOperator.buy(productId, paymentRequest).getOrThrow()
            // Products load only after the buy has succeeded, so a failure here reaches onError
            // even though the purchase already completed.
            val products = productMgr.awaitProducts(15000)
            confirmPurchase(products, productId, purchase, purchaseToken, onSuccess)
        } catch (e: Throwable) {
            AppDependencies.logger.value?.logError(e) { "performBuyOneTimeProduct failed" }
            onError.invoke(e)
        } finally {
            processingState.value = false
        }
    }
}
