/*
 * Reads "from_key" from the activity's current intent on every call. If the extra is missing,
 * "from" is mapped to null.
 */
package callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

/** The parameters of the video enhance page's events: where the page was opened from. */
class VideoPageBundleProvider(private val activity: VideoEnhanceActivity, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle = bundleOf("from" to activity.intent.getStringExtra("from_key"))
}
