package ads.appopen2

/**
 * Cancelling the wait does not stop the load that loadAd started.
 */
internal class IgnoreThrowableHandler : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        // The cancellation cause is ignored.
    }
}
