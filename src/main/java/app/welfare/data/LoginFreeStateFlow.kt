/*
 * Turns a Preferences flow into WelfareLoginFreeState values. Each upstream emission is handed to
 * LoginFreeStateCollector, which reads the JSON under the fixed welfare_login_free key and decodes
 * it with the repository's Gson.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFreeStateFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareRepository
) : Flow<WelfareLoginFreeState> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<WelfareLoginFreeState>) {
        // Nothing is read until a downstream collector subscribes, and each collect call collects
        // the upstream again.
        upstream.collect(LoginFreeStateCollector(collector, store))
    }

    /**
     * 中间装饰者类
     */
    private class LoginFreeStateCollector(
        private val collector: FlowCollector<WelfareLoginFreeState>,
        private val store: WelfareRepository
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val k = stringPreferencesKey("welfare_login_free")
            val json = value[k]
            // When no entry is stored, "{}" is parsed, so downstream gets an object and never
            // null.
            val strConf = json ?: "{}"
            val conf = store.gson.fromJson(strConf, WelfareLoginFreeState::class.java)
            collector.emit(conf)
        }
    }
}
