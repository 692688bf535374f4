/*
 * Share callback for the enhance save page. It logs which share target was tapped, then shares the
 * saved file through ShareHelper. The stored path is parsed as a URI, turned into a FileProvider
 * content URI and sent with an image or video MIME type. The share goes to the chosen app's
 * package, or to a system chooser when no package applies.
 */
package app.enhance2

import android.net.Uri
import androidx.core.content.FileProvider
import app.download.EventAgent
import com.google.common.net.MediaType
import app.share.ShareTarget
import callback.ShareCallback
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity
import java.io.File
import share.ShareHelper
import share.ShareRequest

internal class ShareClickHandler(private val activity: EnhanceSaveActivity, private val filePath: String) :
    (ShareTarget) -> Unit {
    override fun invoke(shareType: ShareTarget) {
        when (shareType) {
            ShareTarget.INSTAGRAM -> EventAgent.logEvent(
                "enhance_save_click_share_instagram",
                activity.analyticsParams
            )

            ShareTarget.WHATSAPP -> EventAgent.logEvent(
                "enhance_save_click_share_whatsapp",
                activity.analyticsParams
            )

            ShareTarget.MORE -> EventAgent.logEvent(
                "enhance_save_click_share_more",
                activity.analyticsParams
            )
        }
        // Only a sourceName of exactly "photo" gives the image type; any other value is shared as
        // video.
        val mimeType =
            if (activity.sourceName == "photo") MediaType.ANY_IMAGE_TYPE else MediaType.ANY_VIDEO_TYPE
        // filePath may be a file URI or a bare path, and Uri.parse keeps the path part either way;
        // a null path falls back to an empty string.
        val path = Uri.parse(filePath).path ?: ""
        val targetPackage: String? = when (shareType) {
            ShareTarget.INSTAGRAM -> "com.instagram.android"
            ShareTarget.WHATSAPP -> "com.whatsapp"
            ShareTarget.MORE -> null
        }
        ShareHelper.share(activity, ShareRequest().apply {
            // FileProvider.getUriForFile throws IllegalArgumentException if the file is not under
            // a root configured for this authority.
            uris = arrayListOf(
                FileProvider.getUriForFile(
                    activity,
                    "instagram.video.downloader.story.saver.ig.fileProvider",
                    File(path)
                )
            )
            packageName = targetPackage
            this.mimeType = mimeType.toString()
            // The chooser is shown only for MORE, where no package is set; Instagram and WhatsApp
            // shares go straight to that package.
            chooser = (targetPackage == null)
            multiple = true
        }, ShareCallback())
    }
}
