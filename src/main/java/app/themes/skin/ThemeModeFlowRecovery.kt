package app.themes.skin

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store cannot be read; other errors are rethrown.
internal suspend fun FlowCollector<Preferences>.recoverThemeMode(cause: Throwable) {
    // Only IOException is absorbed; any other cause, cancellation included, reaches the collector.
    if (cause !is IOException) throw cause
    emit(emptyPreferences())
}
