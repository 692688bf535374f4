/*
 * Wraps a billing client taken from BillingConnectionManager on each call to acknowledge, consume
 * and query purchases and to launch the purchase flow. queryPurchasesByType is the single query
 * path: consumeByProductId, queryPurchases and getLatestPurchase all build on its PurchasesResult.
 * Acknowledge, consume and query steps report to the optional analytics sink and to the logger
 * returned by getEventSink. processingPurchases is shared across consumePurchase calls, and
 * launchBillingFlow2 is the only code shown that writes the two state flows.
 */
package billing

import android.app.Activity
import app.billing.BillingConnectionManager
import app.billing.ConnectionState
import re.Logger
import app.core2.AppDependencies
import app.purchase.report.PurchaseEventSink
import billingresult.debugMessageOf
import billingutil.isSuccess
import billingresult.messageOf
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.flow.MutableStateFlow
import purchases.productIdOf
import purchases.purchasesOf

class PurchaseManager(
    private val billingClientManager: BillingConnectionManager,
    private val analytics: PurchaseEventSink?,

    ) {
    /**
     * Starts false and is set to true only by a successful launchBillingFlow2.
     */
    private val awaitingPurchaseFlow = MutableStateFlow<Boolean?>(false)
    /**
     * Starts Idle, becomes Wait after a successful launch and Idle after a failed one.
     */
    private val billingState = MutableStateFlow<ConnectionState?>(ConnectionState.Idle)

    // Purchases whose consume request is still in flight.
    private val processingPurchases = hashSetOf<Purchase?>()

    /**
     * Returns early for server products (the suffix check ignores case, so "gold_SERVER" is
     * skipped) and for purchases already acknowledged. Otherwise it sends an analytics event,
     * suspends on the client's acknowledgePurchase and then reports the response code together
     * with the isAcknowledged flag of the passed-in object.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val productId = productIdOf(purchase)
        // Products whose id ends with "_server" are not handled here.
        if (productId != null && productId.endsWith("_server", true)) {
            val logger: Logger? = PurchaseManager.getEventSink()
            logger?.logDebug { "Skipping acknowledgement of server product $productId" }
            return
        }
        if (purchase.isAcknowledged) {
            return
        }
        val purchaseToken = purchase.purchaseToken
        (analytics)?.logIssueDetected(
            mapOf(
                "productId" to (productIdOf(purchase) ?: ""),
                "purchaseToken" to purchaseToken,
                "orderId" to purchase.orderId.orEmpty()
            )
        )

        val acknowledgePurchaseResult = let {
            val billingClient = billingClientManager.getBillingClient()
            // A null token throws IllegalArgumentException after the first analytics event has
            // already gone out, so no result event follows it.
            val token = requireNotNull(purchaseToken) {
                "Purchase token must be set"
            }
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
        analytics?.logRestoreStart(
            mapOf(
                "productId" to (productIdOf(purchase) ?: ""),
                "purchaseToken" to purchase.purchaseToken,
                "orderId" to purchase.orderId.orEmpty(),
                "code" to acknowledgePurchaseResult.responseCode.toString(),
                "isAcknowledged" to purchase.isAcknowledged.toString(),
                "message" to debugMessageOf(acknowledgePurchaseResult)
            )
        )
        val logger2 = PurchaseManager.getEventSink()
        logger2?.logDebug { "Acknowledge purchase ${purchase.orderId}: ${acknowledgePurchaseResult.responseCode}" }
    }

    /**
     * Queries in-app purchases with a 3000 ms timeout and consumes the first purchase whose id
     * ends with productId, case-sensitively. For example, "coins100" matches both "pack_coins100"
     * and "extra_coins100", and the earlier one in the list wins. If the list is null or has no
     * match, the method does nothing.
     */
    suspend fun consumeByProductId(productId: String) {
        val purchasesResult = queryPurchasesByType("inapp", 3000L)
        val purchase = purchasesOf(purchasesResult)?.firstOrNull { purchase ->
            val pid = productIdOf(purchase)
            pid != null && pid.endsWith(productId, false)
        }
        if (purchase != null) {
            consumePurchase(purchase)
        }
    }

    /** Consumes the in-app purchase of [productId]; same as [consumeByProductId]. */
    suspend fun consume(productId: String) = consumeByProductId(productId)

    suspend fun consumePurchase(purchase: Purchase) {
        // Membership uses Purchase equality, so a second call for the same purchase while the
        // first is suspended in consume returns at once.
        if (processingPurchases.contains(purchase)) {
            return
        }
        val productId = productIdOf(purchase)
        // Products whose id ends with "_server" are not handled here.
        if (productId != null && productId.endsWith("_server", true)) {
            val logger: Logger? = PurchaseManager.getEventSink()
            logger?.logDebug { "Skipping consumption of server product $productId" }
            return
        }
        // Added only after the server check and before the suspending call, so server purchases
        // never enter the set. It is removed once the client call returns.
        processingPurchases.add(purchase)

        var consumeResult: ConsumeResult
        let {
            val billingClient = billingClientManager.getBillingClient()
            val token =
                requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
            val purchaseTokenParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
            consumeResult = billingClient.consumePurchase(purchaseTokenParams)
        }
        processingPurchases.remove(purchase)

        val logger2 = PurchaseManager.getEventSink()
        logger2?.logDebug { "Consume purchase ${purchase.orderId}: $consumeResult" }
    }

    /**
     * Waits on the connection manager for up to timeoutMillis, then runs both queries without a
     * further delay. A result that purchasesOf turns into null adds nothing. Subscriptions come
     * first in the combined list, followed by in-app purchases.
     */
    suspend fun queryPurchases(timeoutMillis: Long): List<Purchase> {
        billingClientManager.waitAndMeasure(timeoutMillis)
        val queryPurchasesParams = queryPurchasesByType("inapp", 0L)
        val purchases = purchasesOf(queryPurchasesParams) ?: emptyList()
        val queryPurchasesParams2 = queryPurchasesByType("subs", 0L)
        val purchases2 = purchasesOf(queryPurchasesParams2) ?: emptyList()
        return purchases2 + purchases
    }

    suspend fun getLatestPurchase(): Purchase? {
        val purchases = queryPurchases(3000L)
        // Returns null when nothing is found. Because maxByOrNull keeps the first of equal maxima,
        // a tie on purchaseTime resolves to the subscription.
        return purchases.maxByOrNull { it.purchaseTime }
    }

    /**
     * Both flows are updated from the launch result alone. A success here only means the flow was
     * shown, not that a purchase completed.
     */
    fun launchBillingFlow2(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = billingClientManager.getBillingClient().launchBillingFlow(activity, params)
        getEventSink()?.logDebug { "launchBillingFlow: ${result.responseCode}" }
        if (result.isSuccess()) {
            this.awaitingPurchaseFlow.value = true
            this.billingState.value = ConnectionState.Wait
        } else {
            this.billingState.value = ConnectionState.Idle
        }
        return result
    }

    /**
     * Sends a start event with the type, then hands the params and timeout to
     * queryPurchasesAfterDelay. The same result object is returned on both paths, so callers read
     * its outcome through purchasesOf.
     */
    suspend fun queryPurchasesByType(productType: String, timeoutMillis: Long): PurchasesResult {
        analytics?.logPurchaseStart(mapOf("type" to productType))
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val productDetailsResult = billingClientManager.queryPurchasesAfterDelay(
            queryPurchasesParams,
            timeoutMillis
        )
        // On failure only the message and response code are reported, and the per-purchase fields
        // below are skipped.
        if (!productDetailsResult.billingResult.isSuccess()) {
            analytics?.logPurchaseFailure(
                mapOf(
                    "type" to productType,
                    "status" to "failed",
                    "message" to messageOf(productDetailsResult.billingResult)
                )
            )
            val logger = PurchaseManager.getEventSink()
            logger?.logDebug { "Query purchases ($productType) failed: ${productDetailsResult.billingResult.responseCode}" }
            return productDetailsResult
        }

        val productDetailsList = productDetailsResult.purchasesList

        // Each field is a comma-joined list in purchase order. For example, two purchases give
        // "size" "2" and "orderIds" "a,b". This success path also goes through logPurchaseFailure,
        // with status "success".
        analytics?.logPurchaseFailure(
            mapOf(
                "type" to productType,
                "status" to "success",
                "size" to productDetailsList.size.toString(),
                "orderIds" to productDetailsList.joinToString(",") { it.orderId.toString() },
                "purchaseTimes" to productDetailsList.joinToString(",") { it.purchaseTime.toString() },
                "purchaseState" to productDetailsList.joinToString(",") { it.purchaseState.toString() },
                "productIds" to productDetailsList.joinToString(",") { it.products.toString() },
                "autoRenewing" to productDetailsList.joinToString(",") { it.isAutoRenewing.toString() }
            )
        )
        val logger2 = PurchaseManager.getEventSink()
        logger2?.logDebug { "Query purchases ($productType): ${productDetailsList.size} found" }
        return productDetailsResult
    }

    companion object {
        @JvmStatic
        fun getEventSink(): Logger? =
            AppDependencies.networkClient.value as Logger?
    }
}
