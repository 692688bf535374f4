/*
 * Runs the dialog's cancel step. It logs a cancel record and an event whose type shows whether a
 * direct request is possible, then dismisses without requesting anything.
 */
package app.permission

import android.content.Context
import androidx.core.os.bundleOf
import app.callbacks.ViewRateCancelAction
import app.download.EventAgent

class CancelNotificationAction(
    private val permissionHelper: ChannelHandle,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val hasRequested = ChannelHandle.canRequestDirectly(context)
        // Uses the same mapping as the allow step: true gives "request", false gives
        // "go_settings".
        val systemAction = if (hasRequested) "request" else "go_settings"

        ChannelHandle.logger().log(ViewRateCancelAction(1))

        EventAgent.logEvent(
            "custom_notification_dialog_cancel",
            bundleOf("type" to systemAction)
        )

        permissionHelper.dismiss()
    }
}
