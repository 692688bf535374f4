/*
 * Handles a tap on a media item in the AI select screen. It logs the item, then opens the photo
 * enhancer for items typed "photo" or the video enhancer for anything else. Each screen gets the
 * item's local URI and a source tag built from the page content's value plus "Select".
 */
package app.enhance2

import android.content.Intent
import com.synerix.android.downloads.db.LinkInfo
import app.callbacks2.LinkInfoLogger
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import logging.AppLogger

class AiSelectItemClick(
    private val activity: AiSelectMediaActivity
) : Function1<LinkInfo, Unit> {
    override fun invoke(item: LinkInfo) {
        val pageContent = activity.pageContent
        AppLogger.instance.log(LinkInfoLogger(item, 1))
        // Only the exact type "photo" goes to the photo screen; any other type, including null,
        // takes the video branch.
        if (item.type == "photo") {
            val localUri = item.localUri
            val fromValue = pageContent.value + "Select"
            // A photo needs a non-empty URI, while the video branch below only rejects null, so an
            // empty string still opens the video screen.
            if (localUri != null && localUri.length > 0) {
                val photoIntent = Intent(activity, PhotoEnhanceActivity::class.java)
                photoIntent.putExtra("image_path_key", localUri)
                photoIntent.putExtra("from_key", fromValue)
                photoIntent.putExtra("trigger_type_key", "finish")
                activity.startActivity(photoIntent)
            }
        } else {
            val localUri = item.localUri
            if (localUri != null) {
                val fromValue = pageContent.value + "Select"
                val videoIntent = Intent(activity, VideoEnhanceActivity::class.java)
                videoIntent.putExtra("video_uri_key", localUri)
                videoIntent.putExtra("from_key", fromValue)
                activity.startActivity(videoIntent)
            }
        }
    }
}
