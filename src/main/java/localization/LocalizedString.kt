/*
 * Looks up a string resource through the app's language setting instead of the composition's
 * locale.
 */
package localization

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.language.LanguageOptions

/**
 * The string in the language chosen in the app, even where the composition's context still
 * carries the system locale (a window of the floating service, for example).
 */
@Composable
fun localizedString(@StringRes id: Int): String {
    val context = LocalContext.current
    // Remembered per context, so the wrap is redone only when LocalContext changes and not on each
    // recomposition.
    val localized = remember(context) { LanguageOptions.wrapContext(context) }
    return localized.getString(id)
}
