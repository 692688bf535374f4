/*
 * Routes the result of the notification prompt. A grant runs the helper's stored dialog action,
 * and a refusal hands control back to the helper's own request dialog.
 */
package app.dialog

import app.welfare.NotificationPermissionHelper

/**
 * The answer to the system notification prompt that [NotificationPermissionHelper] launches (the
 * only kind, 1). A grant runs the helper's dialog action (the notification, then the pending
 * requests). A refusal shows the helper's own dialog, which asks again while the system still
 * offers the prompt and otherwise leads to the notification settings.
 */
class DualActionLambda(private val helper: NotificationPermissionHelper, kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // The stored action is nullable, so a grant with no action stored does nothing.
            helper.dialog?.invoke()
        } else {
            helper.requestNotificationDialog()
        }
    }
}
