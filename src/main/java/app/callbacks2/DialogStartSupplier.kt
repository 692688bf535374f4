/*
 * Lazy log-message supplier that returns one fixed string on each call.
 */
package app.callbacks2

/** Log message written when the enhance menu dialog composes its content. */
class DialogStartSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "MenuDialog: show"
}
