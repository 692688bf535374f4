/*
 * Maps each Preferences emission to a NoAdsStartEndTime by reading the JSON under
 * no_ads_start_end_time and decoding it with the repository's Gson.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 无广福利起止时间转换
 */
class NoAdsStartEndTimeFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareRepository
) : Flow<NoAdsStartEndTime> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<NoAdsStartEndTime>) {
        // Every upstream emission yields exactly one window emission, in the same order.
        upstream.collect(NoAdsStartEndTimeCollector(collector, store))
    }

    /**
     * 中间装饰者类
     */
    private class NoAdsStartEndTimeCollector(
        private val collector: FlowCollector<NoAdsStartEndTime>,
        private val store: WelfareRepository
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val k = stringPreferencesKey("no_ads_start_end_time")
            val json = value[k]
            // Without a stored window, "{}" is decoded, so an object still reaches the collector
            // before any window has been saved.
            val strConf = json ?: "{}"
            val conf = store.gson.fromJson(strConf, NoAdsStartEndTime::class.java)
            collector.emit(conf)
        }
    }
}
