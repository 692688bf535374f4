/*
 * Stores a theme mode's value as an integer under the "theme_mode" preferences key.
 */
package app.themes.skin

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.writeThemeMode(mode: ThemeMode) {
    set(intPreferencesKey("theme_mode"), mode.value)
}
