/*
 * Click handler that opens the preview screen for the second skin in a list. It forwards the view
 * model's source together with that skin's id and unlock type.
 */
package app.theme.preview

import android.content.Context
import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import app.themes.skin.SkinUiState

class OpenSecondThemeAction(
		val viewModel: ThemeSkinViewModel,
		val context: Context,
		val themes: List<SkinUiState>
) : () -> Unit {

	override fun invoke() {
		// Needs at least two entries. ThemeRowItem builds this action only for chunks of size two.
		val skin = themes[1]
		val source = viewModel.from
		val skinId = skin.skinId
		val unlockType = skin.unlockType

		ThemePreviewActivity.launch(context, source, skinId, unlockType)
	}
}
