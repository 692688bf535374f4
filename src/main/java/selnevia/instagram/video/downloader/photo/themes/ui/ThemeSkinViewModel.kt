/*
 * Exposes two state flows, both held in the view model scope. One is the list of skin configs; the
 * other is the UI theme to show while no skin is set.
 */
package selnevia.instagram.video.downloader.photo.themes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sharing.FlowSharing
import kotlinx.coroutines.flow.stateIn
import app.skin.AppDispatchers
import app.skin.ThemeManager
import app.themes.skin.ThemeMode
import kotlinx.coroutines.flow.combine

class ThemeSkinViewModel : ViewModel() {

    /**
     * The activity sets this from the intent in onCreate and reads it again for its exit event.
     */
    var from = ""

    // The chosen UI theme applies only while no skin is set
    val currentUITheme = combine(
        ThemeManager.themeFlow.stateIn(viewModelScope, FlowSharing.started, ThemeMode.SYSTEM),
        AppDispatchers.skinSetFlow
    ) { theme, skinConfig ->
        if (skinConfig == null) theme else null
    }.stateIn(viewModelScope, FlowSharing.started, null)

    val uiState = AppDispatchers.skinConfigFlow.stateIn(
        viewModelScope, FlowSharing.started, emptyList()
    )
}
