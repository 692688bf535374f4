/*
 * Refreshes the settings screen on every Boolean it receives, whether the value is true or false.
 */
package app.ui.handlers

import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlagCollector(private val activity: SettingActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.refreshSettings()
    }
}
