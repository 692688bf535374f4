package selnevia.instagram.video.downloader.photo.view.activity

/**
 * Only posts CustomChooseFolder to uiEvents and picks no folder itself.
 */
suspend fun SettingsViewModel.chooseCustomFolderCoroutine() {
    uiEvents.k(
        SettingsViewModel.UiEvent.CustomChooseFolder
    )
}
