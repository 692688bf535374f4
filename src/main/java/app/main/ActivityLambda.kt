/*
 * Runs one of three actions on a screen, chosen by index0, and ignores its argument. Index 0 tells
 * the main screen its state changed, and index 1 reads the export screen's view model. Any other
 * index closes the wallpaper screen's loading dialog.
 */
package app.main

import util.DialogUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

class ActivityLambda(
    private val activity0: BaseCompatActivity,
    private val index0: Int
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(p0: Any?) {
        if (index0 == 0) {
            (activity0 as MainActivity).onStateChanged()
            return
        }
        if (index0 == 1) {
            (activity0 as VideoExportingActivity).viewModel
            return
        }
        // Every index other than 0 or 1 ends here, so the activity must be a
        // SetPhotoWallpaperActivity, or the cast throws ClassCastException.
        val wallpaperActivity = activity0 as SetPhotoWallpaperActivity
        val dialog = wallpaperActivity.loadingDialog
        if (dialog != null && dialog.isShowing) {
            wallpaperActivity.loadingDialog?.let { DialogUtils.dismissSafely(it) }
            // Setting the field to null after dismissing means a later call finds no dialog and
            // does nothing.
            wallpaperActivity.loadingDialog = null
        }
    }
}
