/*
 * Collects FloatingDownloadManager.floatingVisible into a SettingsFlagCollector, so every
 * visibility change refreshes the settings screen until collection ends.
 */
package app.ui.handlers

import app.floating2.FloatingDownloadManager
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

class SettingsFlagCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        FloatingDownloadManager.floatingVisible.collect(
            SettingsFlagCollector(activity)
        )
    }
}
