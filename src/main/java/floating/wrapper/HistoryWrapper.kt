/*
 * Window wrapper for the history panel, a classic DownloadHistoryView rather than a Compose view.
 * createView wires each click action of the view to an analytics event and a window switch. Most
 * actions collapse back to the bare button with keepTop true, while how-to-use, the VIP offer and
 * try-VIP open another window over the panel with keepTop false. A tap on a profile is gated by
 * entitlement or free downloads, and when blocked the username is left on the shared view model.
 */
package floating.wrapper

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.core.AppLauncher
import app.download.EventAgent
import app.events.GuideType
import app.floating.button.DownloadHistoryView
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.floating2.FloatingWindowViewModel
import purchase.hasPremiumEntitlement
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/**
 * The history panel of the floating button: the last downloads, shortcuts to the social app and to
 * this app, and the VIP offer.
 */
class HistoryWrapper(
    service: FloatingWindowService,
    val viewModel: FloatingWindowViewModel,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_HISTORY, statusCallback) {

    /**
     * statusCallback also goes into the view itself, so the view can ask for windows directly.
     */
    override fun createView(): View = DownloadHistoryView(service, viewModel, statusCallback).apply {
        // The panel's footer is a ComposeView: the service is its lifecycle and saved-state owner.
        setViewTreeLifecycleOwner(service)
        setViewTreeSavedStateRegistryOwner(service)
        // Close goes through logAction, so it is the same event as the other clicks, with type
        // "close".
        onCloseClickAction = {
            logAction("close")
            switchTo(ItemType.TYPE_BUTTON, true)
        }
        onHowToUseClickAction = {
            trackHistoryClick("how_to_use")
            switchTo(ItemType.TYPE_HOW_TO_USE, false)
        }
        // Instagram is opened first, then the panel collapses to the button.
        onOpenInsClickAction = {
            trackHistoryClick("open_ins")
            AppLauncher.openInstagramFrom(service, GuideType.FLOATING_HISTORY, null)
            switchTo(ItemType.TYPE_BUTTON, true)
        }
        // Logs both the shared click event and its own event before leaving for the app.
        onOpenAppClickAction = {
            trackHistoryClick("open_app")
            EventAgent.logEvent("floating_history_back_app", null)
            service.openMainApp()
            switchTo(ItemType.TYPE_BUTTON, true)
        }
        // Opens a page of the app, then collapses the panel to the button.
        onSeeMoreClickAction = {
            trackHistoryClick("history_more")
            EventAgent.logEvent("floating_history_more", null)
            service.launchPage(1, null, null)
            switchTo(ItemType.TYPE_BUTTON, true)
        }
        // keepTop false leaves the panel under the VIP window.
        onVipClickAction = {
            trackHistoryClick("sub_page")
            switchTo(ItemType.TYPE_MULTI_SKU, false)
        }
        // A frequently downloaded profile: its download starts while downloads are allowed;
        // otherwise the VIP offer shows and the view model starts it once VIP arrives.
        onClickUserAction = { user ->
            if (hasPremiumEntitlement() || FloatingDownloadManager.hasFreeDownloads()) {
                // The panel collapses before the download for that profile is shown.
                switchTo(ItemType.TYPE_BUTTON, true)
                FloatingDownloadManager.showFloatingDownload(user.userName, true)
            } else {
                // Only the last blocked name is kept: a second blocked tap replaces the first.
                viewModel.pendingUsername = user.userName
                switchTo(ItemType.TYPE_TRY_VIP, false)
            }
        }
        // productId comes from the view, and the "floating_history" string is passed along with
        // it.
        onBuyVipAction = { productId ->
            trackHistoryClick("buy")
            service.startPurchaseActivity(productId, "floating_history")
        }
    }

    companion object {
        /** Logs a click in the history panel; [type] names what was clicked. */
        @JvmStatic
        fun trackHistoryClick(type: String) {
            // All history clicks share this one event name and are told apart by the type value.
            EventAgent.logEvent("floating_history_click", bundleOf("type" to type))
        }

        /** Same as [trackHistoryClick]. */
        @JvmStatic
        fun logAction(type: String) = trackHistoryClick(type)
    }
}
