/*
 * When a connection comes up, restarts unfinished retryable tasks, but only if the active network
 * is Wi-Fi. loggingEnabled is set for the length of the restart loop and checked first, so a call
 * that arrives during a pass returns at once.
 */
package app.download3

import android.content.Context
import android.net.ConnectivityManager
import app.download4.TaskSource
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils

internal class NetworkRetryListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        if (DownloadManager.loggingEnabled) {
            return
        }
        // only retry when the active network is Wi-Fi
        val connectivityManager =
            Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing network info, or any type other than Wi-Fi such as mobile data, skips the
        // retry.
        if (activeNetworkInfo == null || activeNetworkInfo.type != ConnectivityManager.TYPE_WIFI) {
            return
        }
        DownloadManager.loggingEnabled = true
        if (DownloadManager.tasks.isNotEmpty()) {
            DownloadManager.tasks.filter {
                // Succeeded tasks and tasks not marked retryable are left alone;
                // TaskHandler.finishTask sets that flag when a task ends without success.
                it.downloadStatus != DownloadStatus.SUCCESS && it.isRetryable
            }.forEach { task ->
                DownloadManager.startTask(task, parseFrom = TaskSource.RETRY, isUserAction = false)
            }
        }
        DownloadManager.loggingEnabled = false
    }

    override fun onDisconnected() {

    }
}
