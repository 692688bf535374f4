/*
 * Handles a task's action button by media type: audio sets a ringtone, photo opens the wallpaper
 * screen, video starts a live wallpaper, and any other type does nothing. Each of the three
 * handled branches logs its click event first.
 */
package app.download.view

import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.advert.AdvertHelper
import app.compat.ArrayConverter
import app.core.WallpaperHelper
import app.dialog.SystemPermissionDialog
import app.download.EventAgent
import app.download4.DownloadTask
import app.executor.BackgroundExecutor
import app.update.AppUpdateLambda
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

class TaskActionHandler(
    private val activity: AppCompatActivity,
    private val fragment: DownloadListFragment
) : (DownloadTask) -> Unit {
    override fun invoke(task: DownloadTask) {
        val context = activity
        val fragment = fragment
        when(task.mediaInfo.type) {
            "audio" -> {
                EventAgent.logEvent("ringtone_btn_click", ArrayConverter.bundleOf("from" to "DownloadList"))
                // Only the first link counts. An empty list or a null localUri ends here, because
                // return leaves invoke entirely.
                task.linkInfoList.firstOrNull()?.let { linkInfo ->
                    val localUri = linkInfo.localUri ?: return
                    // Without write-settings access, a permission dialog gets SetRingtoneAction,
                    // which stores the URI that SettingsResultCallback later reads.
                    if (Settings.System.canWrite(context)) {
                        fragment.activity?.let {
                            WallpaperHelper.setRingtone(Uri.parse(localUri), it, fragment.deleteLauncher)
                        }
                    } else {
                        fragment.activity?.let {
                            BackgroundExecutor.showDialog(SystemPermissionDialog(it, { AppUpdateLambda(1).invoke() }, SetRingtoneAction(fragment, localUri, it)))
                        }
                        AdvertHelper.onSystemSettingsRequested()
                    }
                }
            }
            "photo" -> {
                EventAgent.logEvent("wallpaper_btn_click", ArrayConverter.bundleOf("from" to "DownloadList"))
                // Passes all links with start index 0, the first item.
                SetPhotoWallpaperActivity.start(context, task.linkInfoList, 0)
            }
            "video" -> {
                EventAgent.logEvent("wallpaper_btn_click", ArrayConverter.bundleOf("from" to "DownloadList"))
                task.linkInfoList.firstOrNull()?.let {
                    // Video uses localFilePath, not localUri, and a null path stops here.
                    val local = it.localFilePath ?: return
                    fragment.activity?.let { activity ->
                        WallpaperHelper.setLiveWallpaper(Uri.parse(local), activity, fragment.previewLauncher)
                    }
                }
            }
            else  -> Unit
        }
    }
}
