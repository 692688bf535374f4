/*
 * Warms the template detail cache for a list of display templates. run starts one async task per
 * template on Dispatchers.Default in the caller's scope and waits for all of them. Each task holds
 * a semaphore permit while fetching by id and uniqueId, so the permit count caps concurrent
 * fetches. Successful details go into AigcDataCache, and failures are logged at WARN.
 */
package app.aigc.cache

import kotlinx.coroutines.awaitAll as awaitAllUtils
import com.android.now.aiservice.model.TemplateDetailData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import logging.AppLogger
import aigc.template.AigcRepository

/**
 * 预热模板详情到缓存
 */
internal class PrefetchTemplateDetailsJob(
    private val results: ArrayList<AigcDisplayTemplate>,
    private val semaphore: Semaphore,
) {

    /**
     * An empty list creates no tasks, so awaitAll returns at once.
     */
    suspend fun run(scope: CoroutineScope) {
        results.map {
            scope.async(Dispatchers.Default) {
                PrefetchDetailJob(semaphore, it).run()
            }
        }.awaitAllUtils()
    }

    private class PrefetchDetailJob(
        private val semaphore: Semaphore,
        private val template: AigcDisplayTemplate,
    ) {
        suspend fun run(): Result<TemplateDetailData> {
            // withPermit releases the permit when the block ends, whether it returns or throws.
            return semaphore.withPermit {
                val result = AigcRepository.fetchTemplateByKey(
                    template.id,
                    template.uniqueId,
                )
                // Only a successful fetch is cached; a failure leaves the cache as it was.
                if (result.isSuccess) {
                    AigcDataCache.putTemplateDetail(
                        template.id,
                        template.uniqueId,
                        result.getOrThrow()
                    )
                }
                result.onFailure {
                    // 以 WARN 级别记录，消息仅在有日志树接收时才生成
                    val logger = AigcConfig.logger
                    // Priority 5 is the value of android.util.Log.WARN.
                    if (logger.isLoggable(5)) {
                        var message: String? = null
                        for (tree in AppLogger.trees) {
                            // The message is built at the first tree that accepts WARN. Trees
                            // before it still get log called, with the throwable and a null
                            // message.
                            if (message == null && tree.isLoggable(5)) {
                                message = "[Cache] prefetchDetail failed id=${template.id}"
                            }
                            tree.log(5, it, message)
                        }
                    }
                }
                // The fetch Result is returned unchanged, though run ignores it.
                result
            }
        }
    }
}
