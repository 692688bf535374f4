package app.compose.debug

/**
 * 错误处理器
 */
interface ErrorHandler {
    /**
     * 处理错误
     */
    fun handleError(owner: Any?, error: Throwable): Boolean
}
