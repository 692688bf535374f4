/*
 * Callback that accepts a throwable or null and does nothing with it.
 */
package ads.rewarded

class IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
