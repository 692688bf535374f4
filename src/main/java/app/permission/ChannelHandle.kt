/*
 * ViewModel behind the home's notification prompt. requestPermission picks its path by API level:
 * from 33 it logs and launches the caller's launcher with POST_NOTIFICATIONS, and below 33 it logs
 * and raises showDialog. dismiss and complete lower the flag again, and the companion adds the
 * rationale check and the analytics logger.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import app.core.AppUtils
import app.download.EventAgent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger

/**
 * The home's notification-permission prompt. From Android 13 it asks through the system prompt;
 * below, where notifications are no runtime permission, it shows the custom dialog, whose Allow
 * leads to the notification settings.
 */
class ChannelHandle : ViewModel() {
    /**
     * Only this class writes the flag; the UI observes it through the read-only showDialog.
     */
    private val _showDialog = MutableStateFlow(false)

    /** True while the custom dialog is shown. */
    val showDialog: StateFlow<Boolean> = _showDialog

    fun requestPermission(context: Context, launcher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            logger().log(NotificationPermissionMessage())
            EventAgent.logEvent("system_notification_dialog_show", null)
            // The answer arrives in the launcher's own callback, which the caller registered, not
            // here.
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            EventAgent.logEvent("custom_notification_dialog_show", null)
            _showDialog.value = true
        }
    }

    /** Closes the custom dialog. */
    fun dismiss() {
        _showDialog.value = false
    }

    /** Ends the flow without asking (notifications already on, or the prompt not due). */
    fun complete(context: Context) {
        dismiss()
    }

    companion object {
        /**
         * Whether the system prompt can still appear: from Android 13, while the system offers a
         * rationale. Otherwise only the settings can turn notifications on.
         */
        fun canRequestDirectly(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
            // A context that wraps no Activity gives false.
            val activity = context.findActivity() ?: return false
            // The platform answers true after the user has denied the prompt once without choosing
            // not to be asked again, and false before the first ask.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
        }

        fun logger(): AppLogger.EventBusImpl = AppLogger.AnalyticsLogger.tag("notificationLogger")

        private fun Context.findActivity(): Activity? {
            var current: Context? = this
            // Unwraps baseContext layer by layer until an Activity appears. Activity is itself a
            // ContextWrapper, so it is checked inside the loop, and a chain ending in a plain
            // Context gives null.
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}

/** The log line written when the notification prompt is shown. */
class NotificationShowLog(private val source: Any?, private val kind: Int) : () -> Any? {
    /**
     * The text is built only when the logger invokes this, with kind appended.
     */
    override fun invoke(): Any? = "展示通知权限弹窗: kind=$kind"
}
