/*
 * Posts an SD card folder-choice request to the settings screen's uiEvents.
 */
package selnevia.instagram.video.downloader.photo.view.activity

suspend fun SettingsViewModel.chooseSdCardFolderCoroutine() {
    uiEvents.setValue(
        SettingsViewModel.UiEvent.SDCardChooseFolder
    )
}
