package app.aigc.cache

import kotlinx.coroutines.coroutineScope

object StartPreloadAction {

    /**
     * 在协程作用域内执行整体预加载
     */
    suspend operator fun invoke() {
        // coroutineScope suspends until every child coroutine started inside has finished.
        coroutineScope(AigcPreloadAllCoroutine(2, null))
    }
}
