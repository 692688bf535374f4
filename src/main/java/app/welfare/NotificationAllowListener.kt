/*
 * Handles a tap on the custom notification-permission dialog: it logs the choice, then either
 * requests notification permission or opens notification settings, and finally dismisses the
 * dialog.
 */
package app.welfare

import android.Manifest
import android.os.Build
import app.download.EventAgent
import app.permission.NotificationPermissionFragment
import app.core.AppUtils

class NotificationAllowListener(
    private val permissionHelper: NotificationPermissionHelper,
    private val allow: Boolean
) : (NotificationPermissionFragment) -> Unit {
    override fun invoke(fragment: NotificationPermissionFragment) {
        EventAgent.logEvent(
            "custom_notification_dialog_allow",
            NotificationPermissionHelper.buildDialogArgs(allow)
        )

        if (allow) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older releases fall
            // back to the helper's own dialog instead of the system launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EventAgent.logEvent("system_notification_dialog_show", null)
                permissionHelper.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                permissionHelper.requestNotificationDialog()
            }
        } else {
            permissionHelper.fallbackAction?.invoke()
            AppUtils.openNotificationSettings(permissionHelper.getActivity())
        }

        fragment.dismissAllowingStateLoss()
    }
}
