/*
 * Maps each upstream preferences snapshot to a skin state by decoding the JSON string under the
 * skin key with the store's Gson; the flow is cold, so every collect starts its own upstream
 * collection.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareSkinState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkinFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareDataStore
) : Flow<WelfareSkinState> {
    override suspend fun collect(collector: FlowCollector<WelfareSkinState>) {
        upstream.collect(SkinFlowCollector(collector, store))
    }

    class SkinFlowCollector(
        private val collector: FlowCollector<WelfareSkinState>,
        private val store: WelfareDataStore
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val json = value[stringPreferencesKey("welfare_skin")]
            // Without a saved value it decodes "{}", giving a state with no fields filled from
            // storage.
            val state = store.gson.fromJson(json ?: "{}", WelfareSkinState::class.java)
            collector.emit(state)
        }
    }
}
