package selnevia.instagram.video.downloader.photo.view.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After the user picks the auto-download definition at [index] (0 = FHD, 1 = HD, 2 = SD, already
 * stored by the caller): checks that option in the view model and tells the screen, as touchable
 * and checked.
 */
class UpdateVideoDfCoroutine(
    private val viewModel: SettingsViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val options = viewModel.definitionOptions.value
        if (index !in options.indices) return
        viewModel.definitionOptions.value = options.mapIndexed { i, item -> item.copy(isChecked = i == index) }
        viewModel.uiEvents.setValue(SettingsViewModel.UiEvent.ChangeAutoDefinition(options[index].desc, true, true))
    }
}
