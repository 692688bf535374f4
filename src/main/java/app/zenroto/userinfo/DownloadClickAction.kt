/*
 * Runs as a plain () -> Unit when the user taps download in the preview. It logs an event and acts
 * only while the download icon is visible. Below Android Q it first checks storage permissions,
 * then it checks the network. It starts the task through DownloadManager, with one source and ad
 * handling for a new task and another for a cached one. Last, it refreshes the layout with the
 * task.
 */
package app.zenroto.userinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.core.NetworkErrorToastRunnable
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.download4.TaskSource
import app.zenroto.ui.ZenroToFragment
import app.permissions.StoragePermissions
import app.ui.actions.UiRepository
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout
import reward.RewardAdManager

internal class DownloadClickAction(
    private val layout: MultiInfoLayout,
    private val activity: ZenroToActivity,
    private val task: DownloadTask,
    private val fragment: ZenroToFragment,
    private val type: String
) : () -> Unit {

    override fun invoke() {
        EventAgent.logEvent("preview_click_download", Bundle().apply {
            putString("type", this@DownloadClickAction.type)
            // If previewActivity is null, this records "slideNum:null".
            putString("star", "slideNum:" + this@DownloadClickAction.layout.previewActivity?.slideNum)
            putString("data", this@DownloadClickAction.layout.reportData)
        })
        if (this.layout.binding.downloadIcon.visibility == 0) {
            val context: Context = this.layout.context
            // Before Android Q, storage permissions are required; send the user back to the main screen otherwise.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                var str: String? = null
                // Only the first two entries of StoragePermissions.storagePermissions are checked,
                // so the array must hold at least two. A result of 0 means PERMISSION_GRANTED. str
                // ends as the first entry not granted, or null when both are granted.
                for (i in 0..1) {
                    val str2: String = StoragePermissions.storagePermissions[i]
                    if (ContextCompat.checkSelfPermission(context, str2) != 0) {
                        str = str2
                        break
                    }
                }
                if (str != null) {
                    // With a missing permission the user is sent to MainActivity, this activity
                    // finishes, and no download starts.
                    this.layout.context.startActivity(Intent(this.layout.context, MainActivity::class.java))
                    this.activity.finish()
                    return
                }
            }
            if (!NetworkUtils.isConnected()) {
                // The error toast is posted on the UI thread, and nothing is started while
                // offline.
                ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                return
            }
            val data: DownloadTask = this.task
            val downloadTask: DownloadTask? =
                UiRepository.findCachedMediaInfo(data.mediaInfo.source)
            // `!=` uses equals. A null lookup (nothing cached for this source) also takes this
            // branch, so a fresh task starts as PREVIEW with the interstitial shown.
            if (downloadTask != data) {
                UiRepository.showBrowserInterstitial()
                this.layout.pendingDownload = true
                DownloadManager.startTask(data, TaskSource.PREVIEW, true)
                // The count is decremented only while positive, so this path never pushes it below
                // zero.
                if (RewardAdManager.getInstance().initCount > 0) {
                    RewardAdManager.decrementAndPersist(RewardAdManager.getInstance())
                }
            } else {
                this.layout.pendingDownload = true
                DownloadManager.startTask(data, TaskSource.RETRY, false)
            }
            // This runs after either branch. It passes true, whereas the flow collectors pass
            // false.
            this.layout.updateInfo(this.fragment, data, true)
        }
    }
}
