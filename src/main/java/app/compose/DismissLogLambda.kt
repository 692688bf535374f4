/*
 * Lazy log supplier; the dialog is embedded through its toString, or as null.
 */
package app.compose

/** Log message of the delete-confirm dialog when it is closed without deleting. */
class DismissLogLambda(private val dialog: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "delete confirm dialog dismissed: $dialog"
}
