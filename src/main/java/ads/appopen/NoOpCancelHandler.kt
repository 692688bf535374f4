/*
 * A cancellation handler that ignores the cause it receives.
 */
package ads.appopen

class NoOpCancelHandler : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
