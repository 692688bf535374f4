/*
 * A contract for a closable sheet that carries an action to run after it closes.
 */
package app.ui2

/**
 * A sheet that runs [callback] once it is closed by its action (DeferredAction kind 1 closes it,
 * then runs the callback).
 */
interface SimpleComposeSheetHolder {
    /**
     * Supplied by the implementing sheet.
     */
    val callback: () -> Unit

    /** Closes the sheet; does nothing when it is already gone. */
    fun dismissSafely()
}
