/*
 * Builds the lazy-list body for the theme skin screen. The mode selector always comes first. The
 * recommendation title and the theme grid follow only when the theme list has entries.
 */
package app.theme.preview

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import app.theme.AppColorScheme
import app.themes.skin.SkinUiState

class ThemeListContent(
	val viewModel: ThemeSkinViewModel,
	val context: Context,
	themesState: State<List<SkinUiState>>,
	val colors: AppColorScheme
) : (LazyListScope) -> Unit {
	val themesState: State<List<SkinUiState>> = themesState

	override fun invoke(lazyScope: LazyListScope) {
		lazyScope.item { PreviewSectionItem(viewModel, context)(this) }

		// An empty list adds neither the heading nor the grid. The check uses the list's value at
		// the moment this content runs.
		if (themesState.value.isNotEmpty()) {
			lazyScope.item { RecommendationTitleItem(colors)(this) }
			lazyScope.item { ThemeRowItem(themesState, viewModel, context)(this) }
		}
	}
}
