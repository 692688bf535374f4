package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read errors fall back to empty preferences; any other failure is rethrown.
suspend fun FlowCollector<Preferences>.NoAdsStartEndFlowCatch(cause: Throwable) {
    if (cause is IOException) {
        emit(emptyPreferences())
        // Without this return the IOException would fall through and be rethrown.
        return
    }
    throw cause
}
