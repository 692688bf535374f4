package ads.nativead

/**
 * Cancellation handler of the suspended load; it does nothing.
 */
class CancellationIgnoringHandler : (Throwable?) -> Unit {
    /**
     * Cancelling doesn't abort the request. A resume after cancellation is ignored by the
     * continuation.
     */
    override fun invoke(cause: Throwable?) {
    }
}
