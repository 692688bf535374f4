/*
 * Maps each loading flag onto the activity: true calls showLoading and false calls hideLoading,
 * fed by SettingsInitCoroutine.
 */
package app.ui.handlers

import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

class SettingsThemeCollector(private val activity: SettingActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) activity.showLoading() else activity.hideLoading()
    }
}
