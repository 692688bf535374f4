package selnevia.instagram.video.downloader.photo.view.activity

/**
 * Only posts CustomChooseFolder to uiEvents and picks no folder itself.
 */
suspend fun SettingsViewModel.chooseCustomFolderCoroutine() {
    uiEvents.setValue(
        SettingsViewModel.UiEvent.CustomChooseFolder
    )
}

/**
 * The same step as a launchable block, for callers that start it with
 * `launch(Dispatchers.Main, block = ChooseCustomFolderCoroutine(viewModel, null))`.
 */
class ChooseCustomFolderCoroutine(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.chooseCustomFolderCoroutine()
    }
}
