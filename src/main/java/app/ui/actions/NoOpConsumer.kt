/*
 * Accepts a CommonTipsDialog and does nothing, serving as an empty callback.
 */
package app.ui.actions

import app.dialog.CommonTipsDialog

class NoOpConsumer : (CommonTipsDialog) -> Unit {
    override fun invoke(it: CommonTipsDialog) {
    }
}
