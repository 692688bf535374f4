/*
 * Checks a single Play purchase with the server and returns the entitlements it grants.
 * processPurchase lets callers through one at a time and runs checkAndGrantEntitlements, turning
 * any failure into a log entry and an empty list. The check rejects purchases that are not in the
 * purchased state and finds the product details for the SKU. It then confirms the receipt with the
 * server, acknowledges the purchase if needed, rewrites each entitlement and records report
 * events.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.repo.ServerReceiptChecker
import app.entitlement.EntitlementRewriteChain
import app.purchase.account.PurchaseAccountMgr
import app.purchase.report.PurchaseEventSink
import app.download.MessageSupplier
import app.core2.AppDependencies
import billing.PurchaseManager
import purchaseutil.PurchaseUtils
import app.format.EnumFormatter
import kotlinx.coroutines.sync.Semaphore

class PurchaseProcessor(
    private val purchaseMgr: PurchaseManager,
    private val purchaseAccountMgr: PurchaseAccountMgr,
    private val receiptChecker: ServerReceiptChecker,
    private val purchaseReporter: PurchaseEventSink?,
    private val entitlementRewriterMgr: EntitlementRewriteChain,
) {

    /**
     * A single permit means this instance checks only one purchase at a time, so calls made at the
     * same time wait here.
     */
    private val processLock by lazy { Semaphore(1) }

    private suspend fun checkAndGrantEntitlements(
        purchase: Purchase,
        skusList: List<SkuDetailsWrapper>,
        where: String,
    ): List<EntitlementsBean> {
        val purchaseReporter = purchaseReporter

        val sku = PurchaseUtils.getSku(purchase)

        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // do nothing
            }
            else -> {
                val stateName = when (val state = purchase.purchaseState) {
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> "UNSPECIFIED_STATE"
                    Purchase.PurchaseState.PURCHASED -> "PURCHASED"
                    Purchase.PurchaseState.PENDING -> "PENDING"
                    else -> EnumFormatter.format(state, "PurchaseState_")
                }
                // This throw is caught in processPurchase, so a PENDING purchase gives an empty
                // list instead of an exception.
                error("Not purchased: $stateName($purchase)")
            }
        }
        // With no matching product details, nothing is granted and the server is never asked.
        val skuDetails = skusList.find { it.sku == sku } ?: run {
            AppDependencies.logger()?.logDebug { "PurchaseProcessor: no product details for $sku" }
            return emptyList()
        }

        val isAcknowledged = purchase.isAcknowledged
        if (!isAcknowledged) {
            purchaseReporter?.logSnapshotSent(sku, purchase.orderId.orEmpty(), purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty(), where)
        }

        // Prefer the user id carried by the purchase, otherwise ask the account manager
        val userId = PurchaseUtils.getUserId(purchase)?.takeIf { it.isNotEmpty() } ?: purchaseAccountMgr.getUserId()

        // A null result, or one without receiptConfirmed, ends the check before acknowledging, so
        // an unconfirmed purchase stays unacknowledged.
        val receiptCheckResult = receiptChecker.check(purchase.purchaseToken, userId, skuDetails, isAcknowledged, where)?.takeIf { it.receiptConfirmed } ?: return emptyList()

        // 确认支付并发放权益 acknowledgePurchase
        if (!purchase.isAcknowledged) {
            purchaseMgr.acknowledgePurchase(purchase)
        }
        // 来自服务器的权益
        val entitlementBeans = receiptCheckResult.data?.entitlements.orEmpty().map { bean -> entitlementRewriterMgr.rewrite(bean) }

        val productId = skuDetails.sku

        // isAcknowledged was read before the acknowledge call, so this reports whether the
        // purchase was already acknowledged when it arrived.
        if (isAcknowledged) {
            purchaseReporter?.logUserProperty(productId, where)
        } else {
            purchaseReporter?.logIssueResolved(productId, purchase.orderId.orEmpty(), userId, where)
        }
        AppDependencies.logger()?.logDebug { "PurchaseProcessor: Check receipt: $receiptCheckResult" }

        return entitlementBeans
    }

    suspend fun processPurchase(purchase: Purchase, skusList: List<SkuDetailsWrapper>, where: String): List<EntitlementsBean> {
        val semaphore = processLock

        semaphore.acquire()
        try {
            val result = runCatching { checkAndGrantEntitlements(purchase, skusList, where) }

            return result.getOrElse { throwable ->
                AppDependencies.logger()?.logError(throwable) { "PurchaseProcessor: process purchase failed" }
                emptyList()
            }
        } finally {
            // Releasing in finally keeps the only permit from being lost, which would block every
            // later call.
            semaphore.release()
        }
    }
}
