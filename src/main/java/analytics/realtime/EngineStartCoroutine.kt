/*
 * Runs once at engine start: reads campaign pairs from the engine's config store within a time
 * limit, stores them as campaignParams, copies any gclid into userProperties with the current
 * time, then releases readyLatch so that waiters see the finished parameters.
 */
package analytics.realtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 引擎启动时获取归因信息.
 */
class EngineStartCoroutine(
    private val owner: RealTimeEventEngine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logger = owner.errorHandler
        logger?.logInfo { "realtime engine start" }
        // A thrown error and a timeout (null) both end in an empty map, so a failed or slow lookup
        // still reaches the latch.
        val campaignDataResult = kotlin.runCatching {
            // 获取归因信息最多等待5秒
            withTimeoutOrNull(5000L) {
                EngineWarmupCoroutine(owner).run()
            }
        }
        val campaignData =
            campaignDataResult.getOrNull() ?: emptyMap()
        owner.campaignParams = campaignData
        owner.campaignParams["gclid"]?.let {
            owner.userProperties["campaign_track_gclid"] = Pair(it, System.currentTimeMillis())
        }
        owner.readyLatch.countDown()
        logger?.logInfo { "realtime engine campaign data: ${owner.campaignParams}" }
    }

    class EngineWarmupCoroutine(
        private val owner: RealTimeEventEngine
    ) {
        /**
         * Keeps only the Pair entries of the store's contents; in toMap a later duplicate key
         * overwrites an earlier one.
         */
        suspend fun run(): Map<String, String> = owner.configStore.get().filterIsInstance<Pair<String, String>>().toMap()
    }
}
