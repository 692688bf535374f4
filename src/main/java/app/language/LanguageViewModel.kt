/*
 * Holds the language screen's hasChanged flag and the dialog visibility flow.
 */
package app.language

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LanguageViewModel : ViewModel() {
    var hasChanged: Boolean = false

    val loadingState = MutableStateFlow(false)
}
