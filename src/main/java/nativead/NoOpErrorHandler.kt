/*
 * Cancellation callback for native loads that does nothing when invoked.
 */
package nativead

class NoOpErrorHandler : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // 协程取消时的清理操作（当前为空实现）
    }
}
