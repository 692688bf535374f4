/*
 * Starts a plan upgrade from the VIP upgrade screen and picks one of two billing paths based on
 * whether the current entitlement is ad-free. Both paths report only an unpaid result, which goes
 * to an UpgradeFailureHandler built from the plan id and source page.
 */
package app.purchase.screens

import app.billing.BillingDataSource
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity
import aigc.create.VipUpgradeHandler

class PlanUpgradeCoroutine(
    private val activity: VipUpgradeActivity,
    private val planId: String,
) {
    suspend fun run() {
        val planId = planId
        val activity = activity
        val source = activity.sourcePage
        val entitlement: EntitlementWithProductDetail? = activity.viewModel.entitlementState.value
        // If the entitlement or its bean is null, the safe-call chain yields null, which is not
        // true, so that case takes the upgradePlan branch.
        if (entitlement?.entitlementsBean?.isAdFree() == true) {
            PurchaseManager.startPurchase(activity, planId, "purchase_upgrade") { paid -> if (!paid) UpgradeFailureHandler(planId, source).invoke(paid) }
        } else {
            // A true paid result does nothing here on either path.
            BillingDataSource.getInstance().upgradePlan(activity, source, planId, 5) { paid -> if (!paid) UpgradeFailureHandler(planId, source).invoke(paid) }
        }
    }
}
