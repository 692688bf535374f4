/*
 * Caches one in-app update check per process: the first call starts the Play request, and later
 * calls only read the stored answer.
 */
package update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.update.AppUpgradeState
import com.google.android.play.core.install.model.UpdateAvailability

/** Whether Google Play offers a newer version of the app, as its in-app update check reports. */
object UpdateChecker {
    // Snapshot state, so a screen that asked recomposes once the answer arrives.
    private var newVersion by mutableStateOf(false)
    private var checking = false

    /** The first call asks Play; until it answers, and when it can't, there is no new version. */
    fun hasNewVersion(): Boolean {
        // checking is set before the request, so a failed or throwing request is never retried;
        // runCatching drops the throw, and newVersion then stays false.
        if (!checking) {
            checking = true
            runCatching {
                AppUpgradeState.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                    newVersion = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                }
            }
        }
        return newVersion
    }
}
