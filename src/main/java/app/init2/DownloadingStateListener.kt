/*
 * Turns download status changes into the startup coordinator's held flag.
 */
package app.init2

import app.status.DownloadStatus

/**
 * 下载进行中时置为 true，停止、成功或失败时置为 false
 */
class DownloadingStateListener : (DownloadStatus) -> Unit {
    override fun invoke(downloadStatus: DownloadStatus) {
        // PREPARE matches neither branch and leaves the held flag as it was.
        if (downloadStatus == DownloadStatus.DOING) {
            AppStartup.coordinator.setHeld(true)
        } else if (downloadStatus == DownloadStatus.STOP
            || downloadStatus == DownloadStatus.SUCCESS
            || downloadStatus == DownloadStatus.FAIL
        ) {
            AppStartup.coordinator.setHeld(false)
        }
    }
}
