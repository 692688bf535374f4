/*
 * Reacts to install state updates. It logs every status by name and then acts on it. Download
 * progress is logged as a fraction from 0 to 1. A finished download triggers completeUpdate only
 * while AppUpgradeState.lastActivity is set. Install success or failure logs an event and clears
 * lastActivity, and a cancellation logs an event. PENDING, INSTALLING and unknown statuses are
 * only logged.
 */
package app.update

import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()
        val statusName = when (installStatus) {
            InstallStatus.DOWNLOADED -> "DOWNLOADED"
            InstallStatus.PENDING -> "PENDING"
            InstallStatus.DOWNLOADING -> "DOWNLOADING"
            InstallStatus.INSTALLING -> "INSTALLING"
            InstallStatus.INSTALLED -> "INSTALLED"
            InstallStatus.FAILED -> "FAILED"
            InstallStatus.CANCELED -> "CANCELED"
            else -> "UNKNOWN"
        }
        Log.w("AppUpgrade", "checkAppUpgrade: listen installStatus: $statusName($installStatus)")
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // For example, 512 of 2048 bytes gives 0.25. If the total is zero, the float
                // division gives infinity, which clamps to 1, or NaN for 0/0, which coerceIn
                // leaves as NaN.
                val progress = (state.bytesDownloaded() * 1f / state.totalBytesToDownload()).coerceIn(0f, 1f)
                Log.w("AppUpgrade", "checkAppUpgrade: downloading: $progress")
            }

            InstallStatus.DOWNLOADED -> {
                // 下载完成后重启
                if (AppUpgradeState.lastActivity != null) {
                    Log.w("AppUpgrade", "restartForUpgrade: completeUpdate")
                    AppUpgradeState.appUpdateManager.completeUpdate()
                }
                AppUpgradeState.eventTracker?.logEvent("upgrade_download_complete", null)
            }

            InstallStatus.INSTALLED -> {
                AppUpgradeState.eventTracker?.logEvent("upgrade_install_complete", null)
                AppUpgradeState.lastActivity = null
            }

            InstallStatus.FAILED -> {
                Log.w(
                    "AppUpgrade", "checkAppUpgrade: failed: ${
                        UpdateNames.installError(state.installErrorCode())
                    }"
                )
                AppUpgradeState.eventTracker?.logEvent(
                    "upgrade_install_failure",
                    bundleOf(
                        "code" to UpdateNames.installError(state.installErrorCode())
                    )
                )
                AppUpgradeState.lastActivity = null
            }

            InstallStatus.CANCELED -> {
                AppUpgradeState.eventTracker?.logEvent("upgrade_download_cancel", null)
            }
        }
    }
}
