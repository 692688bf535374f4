package reward.ads

/**
 * Cancelling fetchAd leaves the running TPReward load untouched.
 */
internal class ThrowableIgnorer() : (Throwable?) -> Unit {

    // Nothing to release when loading is cancelled.
    public override operator fun invoke(cause: Throwable?) {
    }
}
