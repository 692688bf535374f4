/*
 * Packs several unrelated no-argument callbacks into one class. The constructor's kind picks the
 * branch, and target is cast to whatever type that branch expects. Kind 0 builds the browser
 * fragment for an activity, kind 1 gates a download for a multi-select item, and kind 4 runs a
 * stored lambda. Kind 2 and every other kind only return text that describes target.
 */
package app.web

import app.analytics.Analytics
import androidx.core.os.bundleOf
import app.unique.UniqueIdHelper
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import loading.LoadingState
import logging.AppLogger
import floating.wrapper.MultiSelectWrapper
import purchase.hasPremiumEntitlement
import app.web.browser.WebLinkFragment

/** No-argument callbacks that share one class; [kind] picks the one to run. */
class DeferredAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 3 has no branch of its own, so it falls to the else branch like any unknown value.
        // A target of the wrong type for its kind fails with a cast exception.
        when (kind) {
            0 -> {
                // Builds the page fragment for the activity's link.
                val activity = target as InsWebViewActivity
                val rawUrl = activity.linkUrl.value
                val fromSource = activity.fromPage.value
                // Both page_name and from carry the same fromPage value.
                val pageName = activity.fromPage.value

                AppLogger.log { "webFragment linkUrl: $rawUrl" }
                // A null link stays null through the safe call; otherwise every literal {gaid} in
                // the link is replaced by the helper's value.
                val replacedUrl = rawUrl?.replace("{gaid}", UniqueIdHelper.advertId)

                val frag = WebLinkFragment()
                frag.arguments = bundleOf(
                    "link_url" to replacedUrl,
                    "page_name" to pageName,
                    "from" to fromSource,
                    "forward_back" to false,
                    "auto_add_web_view" to true
                )
                return frag
            }

            1 -> {
                // Starts the download when allowed, otherwise offers the VIP option.
                val w = target as MultiSelectWrapper
                // Premium users and users with free downloads left take the download path: the
                // item becomes a button, the view model downloads the payload, and the loading
                // dialog is hidden.
                if (hasPremiumEntitlement() || FloatingDownloadManager.hasFreeDownloads()) {
                    w.setType(ItemType.TYPE_BUTTON, true)
                    val payload = w.item
                    val vm = w.stateHolder.value
                    vm.download(payload)
                    LoadingState.dialogVisible.value = false
                } else {
                    // Otherwise the item becomes a try-VIP entry and the refusal is logged with
                    // scene "floating", since the constant is lowercased.
                    w.setType(ItemType.TYPE_TRY_VIP, false)
                    Analytics.logEvent(
                        "parse_select_dialog_to_download",
                        bundleOf(
                            "can_download" to false,
                            "scene" to "FLOATING".lowercase(),
                        ),
                    )
                }
                return Unit
            }

            2 -> {
                return "subscribeIntAd: activity: $target"
            }

            4 -> {
                val clickLambda = target as () -> Unit
                clickLambda()
                return Unit
            }

            else -> {
                return "updateCustomData: customData=$target"
            }
        }
    }
}
