package app.theme.preview

import android.content.Context
import core.AppCoroutineScope
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import kotlinx.coroutines.launch
import app.themes.skin.ThemeMode
import app.skin.ThemeManager
import thememanager.applyThemeMode

class SkinSelectAction(
		val viewModel: ThemeSkinViewModel,
		val context: Context
) : (ThemeMode) -> Unit {

	override fun invoke(mode: ThemeMode) {
		// The reload runs asynchronously, so applyThemeMode below runs straight away without
		// waiting for it.
		AppCoroutineScope.launch {
			ThemeManager.reloadTheme()
		}
		applyThemeMode(mode, false)
	}
}
