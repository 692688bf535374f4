/*
 * Handles the result of live-wallpaper setup. On RESULT_OK it makes WallpaperManager drop its
 * cached wallpaper, notifies the wallpaper service and shows a success toast. Any other result,
 * including a cancel, goes to the wallpaper permission check, and nothing runs if the fragment is
 * detached.
 */
package app.download.view

import android.app.Activity
import android.app.WallpaperManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.WallpaperHelper
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService

class WallpaperResultCallback(private val fragment: DownloadListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = fragment.activity ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            WallpaperManager.getInstance(activity.applicationContext).forgetLoadedWallpaper()
            LiveVideoWallpaperService.onWallpaperSet()
            ToastHelper.showResText(R.string.text_wallpaper_success)
        } else {
            WallpaperHelper.checkWallpaperPermission(activity)
        }
    }
}
