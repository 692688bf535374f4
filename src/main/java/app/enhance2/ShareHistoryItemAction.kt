/*
 * Shares one enhanced history result. If the result has a download URL, its share URI is wrapped
 * in a request and shown in a share dialog tagged "EnhanceHistory". The click event is logged
 * whether or not a dialog appears.
 */
package app.enhance2

import app.dialog.ShareDialogFragment
import app.download.results.PhotoEnhanceResult
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity
import share.ShareRequest
import app.download.AppUtil
import app.download.EventAgent

class ShareHistoryItemAction(
    val activity: MediaEnhanceHistoryActivity
) : (PhotoEnhanceResult) -> Unit {

    override fun invoke(model: PhotoEnhanceResult) {
        val enhanceUrl = model.downloadUrl
        if (enhanceUrl != null) {
            // The list holds exactly one URI, which ShareInfoUtils builds from the download URL.
            val uris = arrayListOf(ShareInfoUtils.getShareUri(enhanceUrl))
            val request = ShareRequest()
            request.uris = uris
            request.multiple = true
            request.mimeType = model.mediaType.toString()
            val dialog = ShareDialogFragment(activity, "EnhanceHistory", request)
            AppUtil.showDialogFragment(dialog, activity)
        }
        EventAgent.logEvent("enhance_history_item_share_click", null)
    }
}
