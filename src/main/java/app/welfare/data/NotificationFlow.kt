/*
 * Turns a stream of stored preferences into a stream of notification states. Each collect
 * subscribes to upstream anew, and every preferences snapshot is decoded with the shared store's
 * Gson from the JSON kept under one string key.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNotificationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareDataStore
) : Flow<WelfareNotificationState> {
    override suspend fun collect(collector: FlowCollector<WelfareNotificationState>) {
        upstream.collect(NotificationFlowCollector(collector, store))
    }

    class NotificationFlowCollector(
        private val collector: FlowCollector<WelfareNotificationState>,
        private val store: WelfareDataStore
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val json = value[stringPreferencesKey("welfare_notification")]
            // A missing key decodes "{}", so a state object is still emitted before anything was
            // saved; malformed stored text makes Gson throw here instead.
            val state = store.gson.fromJson(json ?: "{}", WelfareNotificationState::class.java)
            collector.emit(state)
        }
    }
}
