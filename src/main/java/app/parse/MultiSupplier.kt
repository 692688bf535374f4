/*
 * Produces one of three values picked by kind, casting target to the type it needs. Kind 0 gives
 * the "support vp9" log text, and kind 1 gives a MediaInfoData built from a
 * MediaSelectDeleteDialog's task. Any other kind gives the activity's "from_key" intent extra,
 * which may be null.
 */
package app.parse

import app.mediadelete.ui.MediaInfoData
import app.mediadelete.ui.MediaItemData
import app.mediadelete.ui.MediaSelectDeleteDialog
import com.synerix.android.downloader.downloading.data.MediaType
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity
import java.util.ArrayList

class MultiSupplier(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> " support vp9: " + (target as MediaCodecInfo?)
            1 -> {
                val dialog = target as MediaSelectDeleteDialog
                val task = dialog.taskVO
                // One item per link, keeping its position in the task
                val items = ArrayList<MediaItemData>()
                task.links.forEachIndexed { index, info ->
                    val type = if (info.isVideo) MediaType.VIDEO else MediaType.IMAGE
                    items.add(MediaItemData(info.url, info.displayUrl, type, info.fileSize, index))
                }
                val record = task.mediaInfo
                // A null username or caption becomes an empty string, while the source and profile
                // picture pass through as stored.
                MediaInfoData(
                    record.source,
                    record.profilePicUrl,
                    record.username ?: "",
                    record.caption ?: "",
                    items
                )
            }
            else -> {
                val activity = target as AiSelectMediaActivity
                activity.intent.getStringExtra("from_key")
            }
        }
    }
}
