/*
 * Makes sure the template at index has detail data, trying the item itself, then
 * AigcTemplateCache, then the repository. A found detail is written back into vm.templateList as a
 * copied item. Every path that finds the item ends in vm.refresh(), and a fetch failure is only
 * logged.
 */
package aigc.hottemplate

import android.util.Log
import app.aigc.cache.AigcLogger
import app.aigc.cache.AigcTemplateCache
import aigc.template.AigcRepository
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger as Logs

/**
 * ensureTemplateDetailAndRefreshCredits 中启动的协程逻辑。
 */
class EnsureTemplateDetailAndRefreshJob(
    private val vm: AigcHotTemplateViewModel,
    private val index: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An index outside the list returns without refreshing.
        val current = vm.templateList.value.getOrNull(index) ?: return
        if (current.templateDetailData != null) {
            vm.refresh()
            return
        }
        val cached = AigcTemplateCache.getTemplateDetail(current.id, current.uniqueId)
        if (cached != null) {
            // A new list is assigned instead of mutating the current one, and the index check
            // skips the write if the list has become shorter.
            vm.templateList.value = vm.templateList.value.toMutableList().also {
                if (index < it.size) it[index] = current.copy(templateDetailData = cached)
            }
            vm.refresh()
            return
        }
        AigcRepository.fetchTemplateByKey(current.id, current.uniqueId).onSuccess { detail ->
            AigcTemplateCache.putTemplateDetail(current.id, current.uniqueId, detail)
            // The fetched detail is cached first, and the copy is based on the snapshot read at
            // the start, not on the list's current item.
            vm.templateList.value = vm.templateList.value.toMutableList().also {
                if (index < it.size) it[index] = current.copy(templateDetailData = detail)
            }
        }.onFailure { error ->
            // 消息只在第一个可输出 WARN 的 tree 出现时才生成
            var message: String? = null
            if (AigcLogger.logger.isLoggable(Log.WARN)) {
                for (tree in Logs.trees) {
                    if (message == null && tree.isLoggable(Log.WARN)) {
                        message = "[HotTemplate] ensureTemplateDetail failed idx=$index"
                    }
                    tree.log(Log.WARN, error, message)
                }
            }
        }
        vm.refresh()
    }
}
