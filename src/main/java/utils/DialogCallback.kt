/*
 * Runs the given action when a tips dialog is confirmed, but only for kind 0; any other kind does
 * nothing.
 */
package utils

import app.dialog.CommonTipsDialog

/**
 * Confirm callback of a tips dialog. Kind 0 runs [action], a Function0, when the dialog is
 * confirmed.
 */
class DialogCallback(private val action: Any, private val kind: Int) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        when (kind) {
            0 -> (action as () -> Any?).invoke()
        }
    }
}
