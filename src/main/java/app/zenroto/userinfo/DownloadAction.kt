/*
 * Runs when the preview's download control is tapped. It logs the click, then acts only while the
 * normal download icon is shown. It checks storage permission below API 29, then network
 * connectivity, then whether the task equals the cached media info before starting the download. A
 * task that differs from the cached entry goes through an interstitial, a PREVIEW start and a
 * reward counter decrement, while an equal one is restarted as a RETRY. Both paths mark the
 * horizontal layout as pending and rebind it with the task.
 */
package app.zenroto.userinfo

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.download4.TaskSource
import app.zenroto.ui.ZenroToFragment
import app.permissions.StoragePermissions
import app.ui.actions.UiRepository
import app.core.NetworkErrorToastRunnable
import reward.RewardAdManager
import com.blankj.utilcode.util.NetworkUtils
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout
import com.blankj.utilcode.util.ThreadUtils
import androidx.core.content.ContextCompat

internal class DownloadAction(
    private val activity: ZenroToActivity,
    private val horizontalLayout: MultiInfoHorizontalLayout,
    private val type: String,
    private val taskVO: DownloadTask,
    private val callback: ZenroToFragment,
) : Function0<Unit> {
    override fun invoke() {
        EventAgent.logEvent(
            "preview_click_download",
            bundleOf("type" to type, "data" to horizontalLayout.source)
        )
        // A tap while the normal download icon is hidden does nothing beyond the logged event.
        if (horizontalLayout.binding.ivDownloadNormal.isVisible) {

            // Storage permissions are only checked below Android 10
            if (Build.VERSION.SDK_INT < 29) {
                // Check permissions before download
                val permission = StoragePermissions.storagePermissions.firstOrNull { permission ->
                    ContextCompat.checkSelfPermission(
                        horizontalLayout.context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                }

                // If permission needed then go back to main page and return
                if (permission != null) {
                    horizontalLayout.context.startActivity(
                        Intent(
                            horizontalLayout.context,
                            MainActivity::class.java
                        )
                    )
                    activity.finish()
                    return
                }
            }
            // When offline, the network error toast is posted to the UI thread and nothing is
            // started; the pending flag stays as it was.
            if (!NetworkUtils.isConnected()) {
                ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                return
            }
            val cachedVO = UiRepository.findCachedMediaInfo(taskVO.mediaInfo.source)
            // Compared with equals, so both a missing entry (null) and a cached entry for the same
            // source that is not equal to this task take the first branch.
            if (cachedVO != taskVO) {
                UiRepository.showBrowserInterstitial()
                horizontalLayout.downloadPending = true
                DownloadManager.startTask(taskVO, TaskSource.PREVIEW, true)
                // The decrement is skipped once the count is zero or lower.
                if (RewardAdManager.getInstance().initCount > 0) {
                    RewardAdManager.decrementAndPersist(RewardAdManager.getInstance())
                }
                horizontalLayout.bindItem(callback, taskVO, true)
            } else {
                // The cached entry equals this task, so it is restarted as a retry with false
                // instead of true, and without the interstitial or the reward decrement.
                horizontalLayout.downloadPending = true
                DownloadManager.startTask(taskVO, TaskSource.RETRY, false)
                horizontalLayout.bindItem(callback, taskVO, true)
            }
        }
    }

}
