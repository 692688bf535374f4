/*
 * Handles the result of the wallpaper-setting screen. On success it notifies the live wallpaper
 * service and shows a success toast. Any other result code leads to a new wallpaper permission
 * check.
 */
package app.main

import android.app.Activity
import android.app.WallpaperManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.WallpaperHelper
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService

class WallpaperResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK){
            // Drops the manager's reference to the last loaded wallpaper, so later reads load the
            // newly set one.
            WallpaperManager.getInstance(activity.applicationContext).forgetLoadedWallpaper()
            LiveVideoWallpaperService.Companion.onWallpaperSet()
            ToastHelper.showResText(
                R.string.text_wallpaper_success)
        } else WallpaperHelper.checkWallpaperPermission(activity)
    }
}
