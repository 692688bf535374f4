/*
 * Handles the result of the app-upgrade flow. Only a cancelled result while
 * AppUpgradeState.upgradeStarted is true does anything. That case logs the cancellation. If the
 * config asks for an immediate update or updateType is 2, it also shows a tips dialog over the
 * last activity prompting the update. upgradeStarted is then cleared, so a later cancel is not
 * reported again.
 */
package app.main

import android.app.Activity.RESULT_CANCELED
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialog.CommonTipsDialog
import app.download.AppUtil
import app.update.AppUpgradeState
import instagram.video.downloader.story.saver.ig.R
import java.util.Locale

internal class UpgradeResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED && AppUpgradeState.upgradeStarted) {
            Log.w("AppUpgrade", "checkCancelUpdateReport: canceled")
            AppUpgradeState.eventTracker?.logEvent("upgrade_start_cancel", null)
            AppUpgradeState.lastActivity?.let { activityRef ->
                activityRef.activity.takeIf { AppUpgradeState.eventTracker != null }?.let { activity ->
                    val appUpdateConfig = AppUpgradeState.eventTracker
                    val immediateUpgradeEnabled = appUpdateConfig?.immediateUpdate == true || appUpdateConfig?.config?.updateType == 2
                    if (immediateUpgradeEnabled) {
                        val title = activity.getString(R.string.important_update)
                        val contentStr = activity.getString(R.string.important_update_content)
                        val buttonStr = activity.getString(R.string.update)
                            .uppercase(Locale.ROOT)
                        AppUtil.showDialogFragment(CommonTipsDialog.newInstance(title, contentStr, buttonStr, null, MainActivityCallback(activity)), activity)
                    }
                }
            }
            AppUpgradeState.upgradeStarted = false
        }
    }
}
