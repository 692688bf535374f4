package app.aigc.cache

import generation.GenerationType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object StartPreloadAction {

    /**
     * 在协程作用域内执行整体预加载
     */
    suspend operator fun invoke() {
        // coroutineScope suspends until every child coroutine started inside has finished.
        // The lists the AI screens open with, fetched side by side: the recommended and the
        // paged modules (their jobs are awaited by the screens that need them), the video and
        // image categories, and the AI core's model config.
        coroutineScope {
            AigcTemplateCache.recommendSyncJob = launch { AigcTemplateCache.preloadRecommend() }
            AigcTemplateCache.modelSyncJob = launch { AigcTemplateCache.preloadModules() }
            launch { AigcTemplateCache.preloadCategoryList(GenerationType.MivoViaI2V.value) }
            launch { AigcTemplateCache.preloadCategoryList(GenerationType.AIGeneral.value) }
            launch { AigcTemplateCache.preloadModelConfig() }
        }
    }
}
