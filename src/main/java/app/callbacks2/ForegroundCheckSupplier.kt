/*
 * Lazy log-message supplier for the floating service that returns one fixed string on each call.
 */
package app.callbacks2

/** Log message of the floating service when the app is already in front, so nothing is opened. */
class ForegroundCheckSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "openMainApp: app is in foreground, skip"
}
