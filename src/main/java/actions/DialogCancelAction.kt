/*
 * Cancel handler for a CommonTipsDialog that only dismisses it; kind plays no part.
 */
package actions

import app.dialog.CommonTipsDialog

/** A prompt's cancel button: closes the prompt and does nothing else. [kind] is 1, the only use. */
class DialogCancelAction(@Suppress("unused") private val kind: Int) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        dialog.dismissSafely()
    }
}
