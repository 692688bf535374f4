/*
 * Warms the AIGC data cache by launching five independent preload tasks as children of the
 * caller's scope, then suspending until they all finish, with log lines around the run.
 */
package app.aigc.cache

import kotlinx.coroutines.joinAll
import generation.GenerationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Because this extends CoroutineScope, each launch runs in the caller's scope and context.
 */
suspend fun CoroutineScope.preloadAll() {
    AigcConfig.getLogger().log { "预加载开始" }

    //并行启动各项预加载任务，等待全部完成
    val jobs = listOf(
        launch { AigcDataCache.preloadModules() },
        //预热类目对应的推荐模板
        launch { AigcDataCache.preloadRecommend() },
        //预热AI视频模板列表
        launch { AigcDataCache.preloadCategoryList(GenerationType.MivoViaI2V.value) },
        //预热AI创作模板列表
        launch { AigcDataCache.preloadCategoryList(GenerationType.AIGeneral.value) },
        // 预加载AIGC模型配置信息
        launch { AigcDataCache.preloadModelConfig() }
    )
    // joinAll does not rethrow child failures; those go to the enclosing scope's Job instead.
    jobs.joinAll()
    AigcConfig.getLogger().log { "预加载结束" }
}
