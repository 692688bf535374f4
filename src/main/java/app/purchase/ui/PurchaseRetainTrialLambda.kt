/*
 * Builds a suspend lambda that reports a retention click for the package, tagged as a free or paid
 * trial.
 */
package app.purchase.ui

import app.paywall.model.SkuPackageBean
import app.purchase.util.isFreeTrial
import kotlinx.coroutines.CoroutineScope

fun PurchaseRetainTrialLambda(
    purchaseInfo: SkuPackageBean,
    onRetainClick: (skuType: String, from: String) -> Unit
): suspend CoroutineScope.() -> Unit {
    return {
        // The tag becomes "purchase_retain_no_pay_trial" or "purchase_retain_pay_trial".
        val skuType =
            if (purchaseInfo.productId.isFreeTrial()) "no_pay_trial" else "pay_trial"
        onRetainClick(
            purchaseInfo.productId, "purchase_retain_${skuType}"
        )
    }
}
