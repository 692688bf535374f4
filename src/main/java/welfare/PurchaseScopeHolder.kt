/*
 * Builds a log line from a no-ads window's start and end times when it is invoked.
 */
package welfare

/** Log line of a recorded no-ads window: where it was extended from and where it now ends. */
class PurchaseScopeHolder(private val extendFrom: Long, private val endTime: Long) : () -> Any? {
    override fun invoke(): Any? = "recordNoAdsWindow: extendFrom=$extendFrom, endTime=$endTime"
}
