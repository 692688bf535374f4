/*
 * Collects the view model's loadingState into a SettingsThemeCollector, which shows or hides
 * loading on each emission.
 */
package app.ui.handlers

import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

class SettingsInitCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        activity.viewModel.loadingState.collect(SettingsThemeCollector(activity))
    }
}
