/*
 * Handles the dialog's cancel action by running the helper's fallback action if one is set,
 * logging the cancel with the same allow flag, and dismissing the dialog.
 */
package app.welfare

import app.download.EventAgent
import app.permission.NotificationPermissionFragment

class NotificationCancelListener(
    private val permissionHelper: NotificationPermissionHelper,
    private val allow: Boolean
) : (NotificationPermissionFragment) -> Unit {
    override fun invoke(fragment: NotificationPermissionFragment) {
        permissionHelper.fallbackAction?.invoke()
        EventAgent.logEvent(
            "custom_notification_dialog_cancel",
            NotificationPermissionHelper.buildDialogArgs(allow)
        )
        fragment.dismissAllowingStateLoss()
    }
}
