/*
 * Back-press callback, enabled from construction, that hands every back press to the activity's
 * onExportBackPressed instead of the default back action.
 */
package app.enhance2

import androidx.activity.OnBackPressedCallback
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity

class VideoExportBackCallback(
        private val activity: VideoExportingActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onExportBackPressed()
    }
}
