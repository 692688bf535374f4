/*
 * Loads the model configuration for the hot-template screen using the core's parameter keys. On
 * success it stores the result in AigcTemplateCache, publishes it to vm.modelInfoState and
 * refreshes the view model; a failure only produces a WARN log.
 */
package aigc.hottemplate

import android.util.Log
import com.android.now.aiservice.MivoViaCore
import app.aigc.cache.AigcLogger
import app.aigc.cache.AigcTemplateCache
import aigc.template.AigcRepository
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger as Logs

/**
 * ensureModelConfigLoaded 中启动的协程逻辑。
 */
class EnsureModelConfigJob(
    private val vm: AigcHotTemplateViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an initialized MivoViaCore, the config is requested with an empty key list.
        val moduleKeys = if (MivoViaCore.isInitialized()) MivoViaCore.getParams().keys.joinToString(",") else ""
        AigcRepository.fetchModuleConfig(moduleKeys).onSuccess {
            AigcTemplateCache.modelConfig = it
            vm.modelInfoState.value = it
            vm.refresh()
        }.onFailure { error ->
            // 消息只在第一个可输出 WARN 的 tree 出现时才生成
            var message: String? = null
            // The tree loop runs only when AigcLogger's logger accepts WARN.
            if (AigcLogger.logger.isLoggable(Log.WARN)) {
                for (tree in Logs.trees) {
                    if (message == null && tree.isLoggable(Log.WARN)) {
                        message = "[HotTemplate] fetchMaterialModelConfig failed"
                    }
                    tree.log(Log.WARN, error, message)
                }
            }
        }
    }
}
