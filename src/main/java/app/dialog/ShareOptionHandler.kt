/*
 * Turns a tapped share target into a share request. It logs the choice, runs the dialog's dismiss
 * callback, then fills in the request and passes it to ShareHelper.
 */
package app.dialog

import callback.ShareCallback
import app.download.EventAgent
import share.ShareHelper
import app.share.ShareTarget

class ShareOptionHandler(val dialog: ShareDialogFragment) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val dlg = dialog
        val bundleLazy = dlg.analyticsParams
        // Both when blocks are exhaustive over the three targets, so a new ShareTarget must be
        // added to each of them.
        val target = value as ShareTarget
        when (target) {
            ShareTarget.INSTAGRAM ->
                EventAgent.logEvent("share_dialog_click_instagram", bundleLazy.value)
            ShareTarget.WHATSAPP ->
                EventAgent.logEvent("share_dialog_click_whatsapp", bundleLazy.value)
            ShareTarget.MORE ->
                EventAgent.logEvent("share_dialog_click_more", bundleLazy.value)
        }
        dlg.onDismiss.invoke()
        val context = dlg.hostContext
        val request = dlg.shareRequest
        // INSTAGRAM and WHATSAPP pin the request to that app's package with multiple set to false.
        // MORE leaves the package null and sets multiple to true. The chooser flag is set for
        // every target.
        val packageName: String? = when (target) {
            ShareTarget.INSTAGRAM -> "com.instagram.android"
            ShareTarget.WHATSAPP -> "com.whatsapp"
            ShareTarget.MORE -> null
        }
        request.packageName = packageName
        request.multiple = packageName == null
        request.chooser = true
        ShareHelper.share(context, request, ShareCallback())
        return Unit
    }
}
