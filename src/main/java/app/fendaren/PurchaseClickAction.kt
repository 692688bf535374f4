/*
 * Decides what a tap on the floating guide's main button does. A user with uses left or an active
 * purchase goes straight to onTry. Otherwise, if a product is known, a purchase flow starts with
 * onTry wrapped in ConditionalInvokeLambda. With neither, onFallback runs. Both of these non-try
 * paths also turn on in-situ download and start the floating button service, but only if overlay
 * permission is already granted.
 */
package app.fendaren

import android.provider.Settings
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.download.EventAgent
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.core.PrefsHelper2 as PrefsHelper
import app.paywall.model.SkuPackageBean
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

class PurchaseClickAction(private val remaining: Int, private val source: String, private val onTry: () -> Unit, private val buyInfo: SkuPackageBean?, private val activity: FragmentActivity, private val onFallback: () -> Unit, private val isPurchased: State<Boolean>): () -> Unit {
    override fun invoke() {
        // Example: remaining 0 with isPurchased false falls through to the buy or fallback path,
        // while remaining 1 takes the try path even without a purchase, and logs no buy event.
        if (remaining > 0 || isPurchased.value) {
            EventAgent.logEvent(
                "floating_guide_click_try",
                bundleOf(
                    "from" to source,
                    "type" to if (Settings.canDrawOverlays(App.instance!!)) "HasPermission" else "NoPermission"
                )
            )
            onTry()
            return
        }

        if (buyInfo != null) {
            EventAgent.logEvent(
                "floating_guide_click_buy",
                bundleOf(
                    "from" to source,
                    "type" to if (Settings.canDrawOverlays(App.instance!!)) "HasPermission" else "NoPermission"
                )
            )
            PurchaseManager.startPurchase(
                activity,
                buyInfo.productId,
                source,
                ConditionalInvokeLambda(onTry)
            )
            if (Settings.canDrawOverlays(activity)) {
                PrefsHelper.setInSituDownload(activity, true)
                FloatingDownloadManager.startFloatingService(activity, ItemType.TYPE_BUTTON)
            }
            return
        }

        if (Settings.canDrawOverlays(activity)) {
            PrefsHelper.setInSituDownload(activity, true)
            FloatingDownloadManager.startFloatingService(activity, ItemType.TYPE_BUTTON)
        }
        // onFallback runs whether or not the overlay permission check passed.
        onFallback()
    }

}
