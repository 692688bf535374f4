/*
 * Takes the result of a successful update check and decides whether to launch an in-app update. If
 * an update is available or already in progress, it picks the flexible or immediate type from the
 * shared upgrade state, records the reminder count and time in private preferences, and then
 * starts the update flow through the given result launcher. For any other availability it only
 * logs an upgrade_disable event with the availability name. It needs AppUpgradeState.eventTracker
 * to be set before it runs.
 */
package app.update

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.android.now.appcontext.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import selnevia.instagram.video.downloader.photo.main.MainActivity

class AppUpdateInfoHandler(val activity: MainActivity, val resultLauncher: ActivityResultLauncher<IntentSenderRequest>) :
    Function1<AppUpdateInfo, Unit> {
    override fun invoke(info: AppUpdateInfo) {
        Log.w(
            "AppUpgrade",
            "checkAppUpgrade: onSuccess availableVersionCode: ${info.availableVersionCode()}, updateAvailability: ${
                UpdateNames.availability(info.updateAvailability())
            }"
        )
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // The tracker also supplies the upgrade config. If it is null, the handler returns
                // before any event, preference write or update flow.
                val upgradeConfig: UpgradeConfigState = AppUpgradeState.eventTracker ?: return
                // The immediate flag takes priority. Otherwise config.updateType is used, with 2
                // mapped to IMMEDIATE. A null config gives -1, which the takeIf filter rejects, so
                // the handler returns without logging anything.
                val type = (if (upgradeConfig.immediateUpdate) {
                    AppUpdateType.IMMEDIATE
                } else {
                    val config = upgradeConfig.config
                    if (config == null) {
                        -1
                    } else {
                        // Update type 2 is also run as an immediate update
                        val updateType = config.updateType
                        if (updateType == 2) AppUpdateType.IMMEDIATE else updateType
                    }
                }).takeIf { it == AppUpdateType.FLEXIBLE || it == AppUpdateType.IMMEDIATE } ?: return
                AppUpgradeState.eventTracker?.logEvent("upgrade_start", bundleOf("type" to UpdateNames.updateType(type)))
                // This is set before the flow is attempted, so it stays true even if the launch
                // below fails.
                AppUpgradeState.upgradeStarted = true

                // 更新最后提醒时间以及总次数
                val ctx = AppContextHolder.getAppContext()
                val sp = ctx.getSharedPreferences("sp_app_upgrade", Context.MODE_PRIVATE)
                // The count is read and then written back as count + 1. A missing key starts from
                // 0, so the first reminder stores 1.
                var count = sp.getInt("key_remind_once_count", 0)
                sp.edit {
                    // 一次提醒计数 + 1
                    putInt("key_remind_once_count", count + 1)
                }
                AppContextHolder.getAppContext().getSharedPreferences("sp_app_upgrade", Context.MODE_PRIVATE)
                    .edit {
                        // 插入最后一次提醒的时间戳
                        putLong(
                            "key_last_remind_time",
                            System.currentTimeMillis()
                        )
                    }

                // The flow is only tried while the activity is alive. Any exception from
                // startUpdateFlowForResult is caught by runCatching and treated like a false
                // return.
                val started = !(activity.isDestroyed || activity.isFinishing) &&
                    AppUpgradeState.appUpdateManager.runCatching {
                        startUpdateFlowForResult(
                            info, resultLauncher, AppUpdateOptions.defaultOptions(type)
                        )
                    }.getOrDefault(false)
                Log.w("AppUpgrade", "checkAppUpgrade: startUpdateFlowForResult(${UpdateNames.updateType(type)})=${started}")
                // A failed launch only logs an event. The reminder counters and upgradeStarted
                // have already been updated.
                if (!started) {
                    AppUpgradeState.eventTracker?.logEvent("upgrade_start_fail", null)
                }
            }

            else -> {
                AppUpgradeState.eventTracker?.logEvent(
                    "upgrade_disable",
                    bundleOf("reason" to UpdateNames.availability(info.updateAvailability()))
                )
            }
        }
    }
}
