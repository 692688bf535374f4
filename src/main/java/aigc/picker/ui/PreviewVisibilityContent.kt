/*
 * Shows the preview item with a dismiss callback bound to the view model when previewState holds
 * an item, and emits nothing otherwise.
 */
package aigc.picker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import picker.PickerMediaItem

/**
 * Content of the preview's AnimatedVisibility: when an item is set, shows it with a dismiss
 * action; when null, shows nothing (empty replaceable group).
 */
class PreviewVisibilityContent(
    val previewState: MutableState<PickerMediaItem?>,
    val viewModel: AigcMediaPickerViewModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val currentPhoto = previewState.value
        // Both branches open a group with a distinct key, so switching between item and no item
        // swaps the content cleanly.
        if (currentPhoto != null) {
            composer.startReplaceableGroup(-100215477)
            val changed = composer.changedInstance(viewModel)
            var onDismiss = composer.rememberedValue()
            // The dismiss reference is rebuilt only when the view model instance changes or the
            // slot is still empty.
            if (changed || onDismiss == Composer.Empty) {
                onDismiss = viewModel::dismissPreview
                composer.updateRememberedValue(onDismiss)
            }
            PreviewItem(item = currentPhoto, onDismiss = onDismiss as () -> Unit, composer = composer, flags = 0)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-100215478)
            composer.endReplaceableGroup()
        }
    }
}
