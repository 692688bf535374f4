/*
 * Recovers a Preferences flow from an IOException by emitting one empty Preferences, which readers
 * treat as no stored data; other throwables are rethrown unchanged.
 */
package app.themes.skin

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class SkinListErrorHandler {

    suspend fun handle(collector: FlowCollector<Preferences>, error: Throwable): Unit {
        if (error is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw error
        }
    }
}
