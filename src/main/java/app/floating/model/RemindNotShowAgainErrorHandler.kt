/*
 * A suspend function object suited to a flow catch handler: an IOException is replaced by a single
 * emission of empty Preferences, and any other cause is thrown again, which ends the flow with
 * that error.
 */
package app.floating.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

object RemindNotShowAgainErrorHandler :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // only read errors fall back to empty preferences
        if (cause !is IOException) {
            throw cause
        }
        collector.emit(emptyPreferences())
    }
}
