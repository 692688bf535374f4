/*
 * Each invoke returns the same constant text, typed as Any? for the caller.
 */
package helpers

/** The log line written when the photo page shows its enhancing dialog. */
class EnhancingDialogLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "PhotoEnhanceTT:: show enhancing dialog"
}
