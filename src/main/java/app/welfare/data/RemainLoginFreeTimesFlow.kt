/*
 * Exposes the stored count of remaining free login uses as a flow of Int, forwarding one value for
 * every preferences snapshot upstream emits, repeated values included.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemainLoginFreeTimesFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(RemainLoginFreeTimesCollector(collector))
    }

    class RemainLoginFreeTimesCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val times = value[intPreferencesKey("remain_login_free_times")]
            // An absent key counts as zero remaining, for example before any count was ever
            // written.
            collector.emit(times ?: 0)
        }
    }
}
