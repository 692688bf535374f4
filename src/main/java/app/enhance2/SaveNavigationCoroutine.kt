/*
 * Opens the save screen for a finished video export and closes the current activity. It does
 * nothing when the view model holds no activity.
 */
package app.enhance2

import android.content.Intent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity

class SaveNavigationCoroutine(
    val savedUri: String,
    val holder: VideoExportViewModel
) {
    public fun invoke() {
        val activity = holder.activity ?: return
        val intent = Intent(activity, EnhanceSaveActivity::class.java)
        intent.putExtra("media_file_uri", savedUri)
        intent.putExtra("trigger_type_key", "video_enhance")
        intent.putExtra("media_type", "video")
        activity.startActivity(intent)
        // Finishing right after starting the save screen removes the export screen from the back
        // stack.
        activity.finish()
    }
}
