/*
 * Routes a tapped member-center feature, given as a string key, to the screen or flow that serves
 * it. Each tap is logged and reported as an analytics event before the key is matched. Most
 * branches start another activity and then finish the member center so it leaves the back stack,
 * while the floating branch leaves it open.
 */
package app.membercenter.ui

import android.content.Intent
import androidx.core.os.bundleOf
import app.dialog.GarriMexLauncher
import app.download.EventAgent
import app.batchdownload.DownloadSource
import logging.AppLogger
import app.ui.actions.UiRepository
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * Being a function from String to Unit, the handler can be passed directly wherever a feature-key
 * click callback is expected.
 */
class MemberCenterClickHandler(private val activity: MemberCenterActivity) : (String) -> Unit {
    override fun invoke(type: String) {
        AppLogger.log { "member feature click: $type" }
        // Analytics
        EventAgent.logEvent("member_feature_click", bundleOf("type" to type))

        // Keys not listed here match no branch, so they only produce the log line and the event.
        when (type) {
            "batch_download" -> {
                // No Instagram profile to batch download from yet: go back to the main screen
                if (UiRepository.userProfiles.value.firstOrNull() == null) {
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP clears activities above an existing
                        // MainActivity in the task and hands it this intent rather than stacking a
                        // new copy.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                } else {
                    val intent = Intent(activity, BatchDownloadActivity::class.java).apply {
                        putExtra("extra_user_name", "")
                        putExtra("extra_from", DownloadSource.FLOAT_ITEM.value)
                    }
                    activity.startActivity(intent)
                }
                // Runs after either branch, so the member center closes whichever screen was
                // opened.
                activity.finish()
            }
            "customer_service" -> {
                // Customer Service
                GarriMexLauncher.show(activity, "member_center")
                activity.finish()
            }
            "multi_account" -> {
                // Multi-account
                val intent = Intent(activity, SettingActivity::class.java).apply {
                    putExtra("key_action", 1)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            "floating" -> {
                // Float
                UiRepository.openDownloadFlow(activity, "Member")
            }
            "no_login", "lighting", "fhd" -> {
                // These keys and "enhance" do the same as the empty-profile case above.
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                activity.finish()
            }
            "enhance" -> {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                activity.finish()
            }
        }
    }
}
