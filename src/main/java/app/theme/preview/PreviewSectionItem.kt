/*
 * Lazy-list item that shows the theme mode selector. It reads the current mode from the view
 * model's flow and hands each selection to SkinSelectAction.
 */
package app.theme.preview

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import app.themes.skin.ThemeMode

class PreviewSectionItem(
	val viewModel: ThemeSkinViewModel,
	val context: Context
) : @Composable (LazyItemScope) -> Unit {

	@Composable
	override fun invoke(item: LazyItemScope) {
		// collectAsState recomposes this item whenever currentUITheme emits. A null mode is passed
		// to the selector unchanged.
		val mode: ThemeMode? = viewModel.currentUITheme.collectAsState().value
		// Remembered per view model and context, so the selector receives the same callback
		// instance across recompositions.
		val onSelect = remember(viewModel, context) {
			SkinSelectAction(viewModel, context)
		}
		ThemeModeSelector(mode, onSelect)
	}
}
