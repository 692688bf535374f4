/*
 * The logger invokes these only when it writes the line, so the string is not built otherwise.
 */
package app.billing

/**
 * Log lines of the purchase-related services, built only when logged. Kind 1: the floating
 * window service (re)started.
 */
class PurchaseAction(private val kind: Int) : () -> Any {
    /**
     * Any other kind gives a placeholder that names the kind, e.g. "PurchaseAction(3)".
     */
    override fun invoke(): Any = when (kind) {
        1 -> "FloatingWindowService: onStartCommand"
        else -> "PurchaseAction($kind)"
    }
}
