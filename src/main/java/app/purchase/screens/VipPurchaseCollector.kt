/*
 * Shows a purchase-cancel popup for purchase events. Each event from
 * PurchaseManager.purchaseEvents reaches PurchaseCancelCollector, which checks a first-cancel key
 * in the "common_sp" preferences. The popup is posted to the main thread only when that key was
 * absent, quota is unavailable and no tooltip has been shown.
 */
package app.purchase.screens

import android.content.Context
import app.tooltip.ColorFactory
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import click.throttle.MainThreadRunner
import tooltip.TooltipChecker
import app.ui.actions.UiRepository

class VipPurchaseCollector(
    private val activity: PurchaseActivity,
) {
    class PurchaseCancelCollector(
        private val activity: PurchaseActivity,
        private val scope: CoroutineScope,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(isSuccess: Boolean) {
            val hasCancelFlag = activity.getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                .contains("purchase_cancel_first")
            // hasCancelFlag is read before putBoolean1 runs, so the event that finds the key
            // missing still counts as first. For example, with the key absent, quota unavailable
            // and no tooltip shown, that event opens the popup.
            if (!hasCancelFlag) {
                ColorFactory.putBoolean1(activity, "purchase_cancel_first", true)
            }
            if (UiRepository.isQuotaAvailable.not() && !hasCancelFlag && !TooltipChecker.isTooltipShown(activity)) {
                MainThreadRunner.runOnMainThread { PurchaseCancelPopup(activity, scope).invoke() }
            }
        }
    }

    /**
     * Suspends for as long as purchaseEvents keeps emitting, and scope is passed to every popup
     * this creates.
     */
    suspend fun collect(scope: CoroutineScope) {
        PurchaseManager.purchaseEvents.collect(PurchaseCancelCollector(activity, scope))
    }
}
