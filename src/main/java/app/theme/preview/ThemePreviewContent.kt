/*
 * Content slot for the preview screen. It pads ThemePreview by the insets it receives and passes
 * along the view model, the visibility flag and the button callback.
 */
package app.theme.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class ThemePreviewContent(
	val viewModel: ThemePreviewViewModel,
	val onButtonClick: () -> Unit,
	visible: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
	/**
	 * Exposed only as read-only State. Reading its value inside invoke makes this content
	 * recompose when the flag changes.
	 */
	val visible: State<Boolean> = visible

	@Composable
	override fun invoke(innerPadding: PaddingValues) {
		ThemePreview(
				Modifier.padding(innerPadding),
				viewModel, visible.value, onButtonClick)
	}
}
