/*
 * Callback that takes a possibly null Throwable cause and ignores it.
 */
package ads.events

class IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
