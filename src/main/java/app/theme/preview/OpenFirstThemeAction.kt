/*
 * Click handler that opens the preview screen for the first skin in a list. It passes the view
 * model's source value together with that skin's id and unlock type.
 */
package app.theme.preview

import android.content.Context
import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import app.themes.skin.SkinUiState

class OpenFirstThemeAction(
		val viewModel: ThemeSkinViewModel,
		val context: Context,
		val themes: List<SkinUiState>
) : () -> Unit {

	override fun invoke() {
		// Index 0 must exist, so an empty list throws here when the card is clicked.
		val skin = themes[0]
		val source = viewModel.from
		val skinId = skin.skinId
		val unlockType = skin.unlockType

		ThemePreviewActivity.launch(context, source, skinId, unlockType)
	}
}
