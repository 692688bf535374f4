/*
 * Starts a one-time billing purchase for a credits pack, wrapping the outcome handlers in callback
 * objects for the billing client.
 */
package app.credits.ui

import app.aigc.cache.FailureHandler
import billing.BillingCoroutine
import callbacks.ErrorCallback
import callbacks.SuccessCallback
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity

/**
 * Buys the selected credits pack for this activity.
 */
suspend fun CreditsPurchaseActivity.purchaseSelectedPack(packId: String, packCount: Int) {
    val source = this.source
    // The pack count travels with the success action, which also receives this activity.
    val successAction = PurchaseSuccessAction(this, packCount)
    val failureHandler = FailureHandler(4)
    val billingManager = PurchaseManager.billingManager()
    val onSuccess = SuccessCallback(successAction)
    val onError = ErrorCallback(failureHandler)
    // The client is read from the billing manager's current state at call time, not observed.
    val client = billingManager.client.value
    client.performBuyOneTimeProduct(
        packId,
        source,
        onSuccess,
        onError,
        BillingCoroutine(billingManager, this, packId, source, null),
    )
}
