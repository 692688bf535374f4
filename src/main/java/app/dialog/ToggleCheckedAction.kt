/*
 * Updates the video definition options as a single-choice list where the current choice can also
 * be cleared.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

class ToggleCheckedAction(val viewModel: SettingsViewModel) : Function1<DownloadSettingItem, Unit> {
    override fun invoke(check: DownloadSettingItem) {
        val settingItems = viewModel.definitionOptions
        // Toggles the checked item and clears every other one
        settingItems.value = settingItems.value.map {
            // For [A checked, B unchecked], tapping B gives [A off, B on], and tapping A gives
            // both off. Matching uses equality, so every item equal to check is toggled.
            if (it == check) it.copy(isChecked = !it.isChecked) else it.copy(isChecked = false)
        }
    }
}
