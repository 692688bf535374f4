/*
 * Shows a custom notification-permission dialog on the host activity and keeps a single-permission
 * request launcher whose result is passed through ResultCallbackAdapter to DualActionLambda(this,
 * 1). requestNotificationDialog must run on the main thread and reposts itself there if it is not.
 * It then picks a dialog type, logs an analytics event and shows NotificationPermissionFragment
 * with allow and cancel listeners that both get the same flag.
 */
package app.welfare

import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.SkinClaimAction
import app.compat.ArrayConverter
import app.dialog.DualActionLambda
import app.download.AppUtil
import app.download.EventAgent
import app.language.ActivityActionFunction
import app.permission.NotificationPermissionFragment
import app.permission.PermissionCallback
import com.blankj.utilcode.util.ThreadUtils
import enhance.dialog.ActivityDialogAction
import selnevia.instagram.video.downloader.photo.main.MainActivity
import logging.AppLogger

class NotificationPermissionHelper(
    private val activityHolder: ActivityActionFunction,
) : PermissionCallback {

    var dialog: ActivityDialogAction? = null
    var isRegistered = false
    var fallbackAction: SkinClaimAction? = null
    /**
     * Registered while the object is built, so the helper must be constructed before the activity
     * reaches STARTED, as registerForActivityResult requires; getActivity works here because the
     * constructor property activityHolder is already set.
     */
    val permissionLauncher = getActivity().registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        DualActionLambda(this, 1).let { ResultCallbackAdapter(it) }
    )

    init {
        isRegistered = true
    }

    private class ResultCallbackAdapter(private val listener: DualActionLambda) : ActivityResultCallback<Boolean> {

        override fun onActivityResult(result: Boolean) {
            listener.invoke(result)
        }
    }

    fun getActivity(): ComponentActivity {
        // The cast fails at runtime unless the holder returns a MainActivity.
        val holder = activityHolder.invoke() as MainActivity
        return holder
    }

    fun requestNotificationDialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val shouldRequest: Boolean
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the rationale check and take the false branch.
            if (Build.VERSION.SDK_INT >= 33) {
                shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.POST_NOTIFICATIONS")
                val logger = AppLogger.logger
                logger.setTag("notificationLogger")
                logger.log(TaskManager(shouldRequest))
            } else {
                shouldRequest = false
            }
            EventAgent.logEvent("custom_notification_dialog_show", buildDialogArgs(shouldRequest))
            // Both listeners receive the same flag, so the allow and cancel paths see the same
            // request-or-settings choice that was logged.
            val onAllow = NotificationAllowListener(this, shouldRequest)
            val onCancel = NotificationCancelListener(this, shouldRequest)
            val dialog = NotificationPermissionFragment()
            dialog.presenter = onAllow
            dialog.controller = onCancel
            AppUtil.showDialogFragment(dialog, getActivity())
            return
        }
        // Off the main thread: retry there. The fallback is left to the dialog's answer, as for a
        // call made on the main thread.
        ThreadUtils.getMainHandler().post { requestNotificationDialog() }
    }

    companion object {
        fun buildDialogArgs(shouldRequest: Boolean): Bundle {
            // Example: shouldRequest true gives the bundle type "request"; false, including every
            // call below API 33, gives "go_settings".
            val type = if (shouldRequest) "request" else "go_settings"
            return ArrayConverter.toBundle(Pair("type", type))
        }
    }
}
