/*
 * Lazy log-message supplier; invoke returns the same fixed text on every call.
 */
package app.callbacks

/** Log message of the notification-permission dialog's Cancel button. */
class ViewRateCancelAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "custom notification dialog: cancel clicked"
}
