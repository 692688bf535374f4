/*
 * Confirm action that switches the settings screen from choosing media per post to background
 * auto-download.
 */
package actions

import app.core.PrefsHelper2
import app.download.CommonDataStoreUtil
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * The settings prompt's confirm action for background auto-download (kind 1, the only use): the
 * user agreed to turn it on while choosing the media of a post (select_show_key) was on, so that
 * mode is turned off, background auto-download on, and the rows are refreshed.
 */
class BackgroundDownloadAction(private val target: Any, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The cast throws for any target that is not a SettingActivity.
        val activity = target as SettingActivity
        PrefsHelper2.putBoolean2(activity, "select_show_key", false)
        CommonDataStoreUtil.setBackgroundAutoDownload(true)
        // Runs after both settings have changed, so the rows show the new values.
        activity.refreshSettings()
    }
}
