/*
 * Callback where kind 1 reports ShareTarget.MORE; any other kind makes invoke do nothing.
 */
package app.common

import app.share.ShareTarget

/** Reports a share target to [onAction]; [kind] 1 is the "more" target. */
class TargetCallback(private val onAction: (ShareTarget) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onAction(ShareTarget.MORE)
        }
    }
}
