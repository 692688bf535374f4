/*
 * Turns a Preferences flow into a Boolean flow; each source snapshot passes through
 * FeedbackFlagMapper and yields one flag.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeedbackFlagFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FeedbackFlagMapper(collector))
    }
}
