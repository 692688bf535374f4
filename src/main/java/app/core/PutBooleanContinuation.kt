/*
 * Stores value under a boolean preferences key named key, replacing any earlier value in editor.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun putBoolean(editor: MutablePreferences, key: String, value: Boolean) {
    val prefKey = booleanPreferencesKey(key)
    editor[prefKey] = value
}
