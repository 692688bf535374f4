/*
 * Writes the held theme type Int under the "theme_type" key of a DataStore MutablePreferences
 * editor.
 */
package app.theme2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class SaveThemeTypeContinuation(private val themeType: Int) {
    suspend fun save(editor: MutablePreferences) {
        editor.set(intPreferencesKey("theme_type"), themeType)
    }

}
