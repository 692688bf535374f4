/*
 * Runs the dialog's allow step when invoked as a no-argument function. It reads the launcher from
 * the observed state and logs the click. It then either requests the permission directly or opens
 * notification settings, and dismisses the dialog in both cases.
 */
package app.permission

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.core.AppUtils.openNotificationSettings

class AllowNotificationAction(
    private val permissionHelper: ChannelHandle,
    private val context: Context,
    private val state: State<PermissionUiState>
) : () -> Unit {
    override fun invoke() {
        val stateValue = state.value as PermissionUiState

        // Throws if launcher is null, so invoke needs a state with a launcher already set.
        val type = stateValue.launcher!!

        val hasRequested = ChannelHandle.canRequestDirectly(context)
        val systemAction = if (hasRequested) "request" else "go_settings"

        ChannelHandle.logger().log(ConfirmClickLog(hasRequested))

        EventAgent.logEvent(
            "custom_notification_dialog_allow",
            bundleOf("type" to systemAction)
        )

        if (hasRequested) {
            permissionHelper.requestPermission(context, type)
        } else {
            openNotificationSettings(context)
        }

        permissionHelper.dismiss()
    }
}
