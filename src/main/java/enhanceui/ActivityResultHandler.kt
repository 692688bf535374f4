/*
 * Callback for a result launcher of the photo enhance page; the body is empty, so no result code
 * or returned intent changes any state of the page.
 */
package enhanceui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/**
 * Result of a page the photo enhance page opened for a result. The page reads nothing from it: it
 * continues as it was when the other page closes.
 */
class ActivityResultHandler(private val activity: PhotoEnhanceActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
