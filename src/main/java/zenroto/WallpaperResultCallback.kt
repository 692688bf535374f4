/*
 * Handles the wallpaper launch result. On RESULT_OK, WallpaperManager drops its loaded wallpaper,
 * LiveVideoWallpaperService.triggerReEnforce is called and a success toast is shown. Any other
 * result code passes the activity to WallpaperHelper.checkWallpaperPermission.
 */
package zenroto

import android.app.Activity
import android.app.WallpaperManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.WallpaperHelper
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService

class WallpaperResultCallback(private val activity: ZenroToActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.apply {
            if(result.resultCode == Activity.RESULT_OK) {
                WallpaperManager.getInstance(applicationContext).forgetLoadedWallpaper()
                LiveVideoWallpaperService.triggerReEnforce()
                ToastHelper.showResText(
                    R.string.text_wallpaper_success
                )
            }
            else{
                // Cancelled and failed results both land here, since only RESULT_OK is checked.
                WallpaperHelper.checkWallpaperPermission(activity)
            }
        }
    }
}
