/*
 * A cancellation handler that ignores its cause, so cancelling a fetch only abandons the wait.
 */
package ads.interstitial

class NoOpErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
    }
}
