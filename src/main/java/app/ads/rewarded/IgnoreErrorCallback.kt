/*
 * A cancellation handler that accepts any cause, including null, and ignores it.
 */
package app.ads.rewarded

/**
 * 取消时不做任何处理
 */
class IgnoreErrorCallback : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
    }
}
