/*
 * Supplies the same fixed log text on every call, whatever the kind.
 */
package messages

/** The log line written when the photo page asks whether to leave an enhanced photo unsaved. */
class NoSavedDialogLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "PhotoEnhanceTT:: showNoSaveExitDialog: "
}
