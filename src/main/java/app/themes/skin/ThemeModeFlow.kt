/*
 * Reads the saved theme_mode integer from each Preferences snapshot and emits the matching
 * ThemeMode.
 */
package app.themes.skin

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow(
    private val upstream: Flow<Preferences>
) : Flow<ThemeMode> {

    override suspend fun collect(collector: FlowCollector<ThemeMode>) =
        upstream.collect { prefs ->
            val savedValue = prefs[intPreferencesKey("theme_mode")] ?: ThemeMode.SYSTEM.value
            // A stored number that no entry uses falls back to SYSTEM, just as a missing key does.
            val result = ThemeMode.entries.find { it.value == savedValue } ?: ThemeMode.SYSTEM
            collector.emit(result)
        }
}
