package app.theme.preview

import android.content.Context
import app.coroutine.AppScope as AppCoroutineScope
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import kotlinx.coroutines.launch
import app.themes.skin.ThemeMode
import app.skin.ThemeManager
import app.skin.clearSkinLambda

class SkinSelectAction(
		val viewModel: ThemeSkinViewModel,
		val context: Context
) : (ThemeMode) -> Unit {

	override fun invoke(mode: ThemeMode) {
		// Taking the skin off runs asynchronously, so the mode change below runs straight away
		// without waiting for it.
		AppCoroutineScope.launch {
			clearSkinLambda()
		}
		ThemeManager.changeTheme(mode, false)
	}
}
