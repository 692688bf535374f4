/*
 * Turns a Preferences flow into WelfareNoAdsState values. Each upstream emission goes through
 * NoAdsStateCollector, which reads the JSON under the fixed welfare_no_ads key and decodes it with
 * the repository's Gson.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NoAdsStateFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareRepository
) : Flow<WelfareNoAdsState> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<WelfareNoAdsState>) {
        upstream.collect(NoAdsStateCollector(collector, store))
    }

    /**
     * 中间装饰者类
     */
    private class NoAdsStateCollector(
        private val collector: FlowCollector<WelfareNoAdsState>,
        private val store: WelfareRepository
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val k = stringPreferencesKey("welfare_no_ads")
            val json = value[k]
            // When the key is absent, "{}" is decoded instead, so the collector always receives an
            // object rather than null.
            val strConf = json ?: "{}"
            val conf = store.gson.fromJson(strConf, WelfareNoAdsState::class.java)
            collector.emit(conf)
        }
    }
}
