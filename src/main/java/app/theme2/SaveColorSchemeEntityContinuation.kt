/*
 * Writes the held ColorSchemeEntity as a JSON string under the "color_scheme" key of the given
 * DataStore preferences editor.
 */
package app.theme2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.serialization.json.Json

class SaveColorSchemeEntityContinuation(private val entity: ColorSchemeEntity) {
    suspend fun save(editor: MutablePreferences) {
        editor.set(stringPreferencesKey("color_scheme"),
            Json.encodeToString(ColorSchemeEntity.serializer(), entity)
        )
    }

}
