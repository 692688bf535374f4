/*
 * Cancellation handler whose invoke ignores its argument and does nothing.
 */
package applovin.interstitial

internal class NoOpErrorHandler : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
    }
}
