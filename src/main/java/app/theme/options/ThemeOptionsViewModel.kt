package app.theme.options

import androidx.lifecycle.ViewModel
import app.theme2.ColorSchemeEntity
import kotlinx.coroutines.flow.MutableStateFlow

class ThemeOptionsViewModel(): ViewModel() {

    /**
     * Requires entityFlow to be a MutableStateFlow. Any other flow type makes construction
     * fail with a ClassCastException.
     */
    val state = ThemeViewModelHolder.getViewModel().entityFlow as MutableStateFlow<ColorSchemeEntity>
}
