/*
 * Fills the create view model's templates when it has none. It tries the cached recommend data,
 * then the cache after preload, then a repository fetch, and stops at the first step where
 * applyTemplates reports success. vipTemplateState stays true for the whole run and is reset in
 * finally, including on an early return or an exception.
 */
package aigc.create

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData

import aigc.template.AigcRepository as AigcRecommendRepository

import templates.AigcLog
import app.aigc.cache.AigcTemplateCache

/** 模板为空时依次尝试：内存缓存 → 预加载后的缓存 → 拉取推荐模块；期间置加载标记 */
class LoadTemplatesIfEmptyContinuation(
    val viewModel: AigcCreateViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.vipTemplateState.value = true
        try {
            val cached: AigcRecommendTemplatesData = AigcTemplateCache.recommendData
            AigcLog.logger().debug { "[Create] recommend cache: $cached" }
            if (AigcCreateViewModel.applyTemplates(viewModel, cached, "L1-cache")) {
                return
            }
            AigcTemplateCache.preload()
            if (AigcCreateViewModel.applyTemplates(viewModel, AigcTemplateCache.recommendData, "L2-afterPreload")) {
                return
            }
            // A successful fetch replaces the cached data, while a failure leaves the cache as it
            // was; the step below still calls applyTemplates on whatever the cache holds.
            val result = AigcRecommendRepository.fetchCategoryRecords()
            result.onSuccess { data ->
                AigcTemplateCache.recommendData = data
            }
            val error = result.exceptionOrNull()
            if (error != null && AigcLog.logger().isLoggable(5)) {
                var message: String? = null
                // The message is set once, at the first tree that accepts this level, and every
                // tree is still called, so trees before that one receive a null message.
                for (tree in logging.AppLogger.trees) {
                    if (message == null && tree.isLoggable(5)) {
                        message = "[Create] fetchRecommendModules failed"
                    }
                    tree.log(5, error, message)
                }
            }
            if (AigcCreateViewModel.applyTemplates(viewModel, AigcTemplateCache.recommendData, "L3-fetchRecommend")) {
                return
            }
            // If no step applied templates but the view model already has some, it returns without
            // the warning.
            if (AigcCreateViewModel.hasTemplates(viewModel)) {
                return
            }
            AigcLog.logger().warn { "[Create] no templates to show" }
        } finally {
            viewModel.vipTemplateState.value = false
        }
    }
}
