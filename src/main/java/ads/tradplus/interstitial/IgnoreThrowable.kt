/*
 * Cancellation handler that ignores its cause and does nothing.
 */
package ads.tradplus.interstitial

internal class IgnoreThrowable : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
