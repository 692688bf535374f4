package selnevia.instagram.video.downloader.photo.themes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sharing.FlowSharing
import app.flow.asStateFlow
import app.skin.AppDispatchers
import app.skin.ThemeManager
import app.themes.skin.ThemeMode
import kotlinx.coroutines.flow.combine

class ThemeSkinViewModel : ViewModel() {

    /**
     * Set from the intent in the activity's onCreate before any event is logged.
     */
    var from = ""

    // The chosen UI theme applies only while no skin is set
    val currentUITheme = combine(
        ThemeManager.themeFlow.asStateFlow(viewModelScope, FlowSharing.started, ThemeMode.SYSTEM),
        AppDispatchers.skinSetFlow
    ) { theme, skinConfig ->
        if (skinConfig == null) theme else null
    }.asStateFlow(viewModelScope, FlowSharing.started, null)

    /**
     * Holds an empty list until skinConfigFlow first emits.
     */
    val uiState = AppDispatchers.skinConfigFlow.asStateFlow(
        viewModelScope, FlowSharing.started, emptyList()
    )
}
