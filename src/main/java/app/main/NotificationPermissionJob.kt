/*
 * Each emission of the notification view model's action channel triggers a request for
 * notification permission. If notifications are off, the activity's requester gets a dialog action
 * and a fallback, then launches POST_NOTIFICATIONS on Android 13 and later, or its own dialog
 * below that. If notifications are already on, the dialog action runs at once.
 */
package app.main

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.callbacks.SkinClaimAction
import app.config3.InitTaskSupplier
import app.download.EventAgent
import app.permission.PendingLaunchers
import enhance.dialog.ActivityDialogAction
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationPermissionJob(private val activity: MainActivity) {

    suspend fun run() {
        activity.notificationViewModel.value.actionChannel.collect(NotificationPermissionCollector(activity))
    }

    private class NotificationPermissionCollector(private val activity: MainActivity) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val permissionRequester = activity.notificationPermissionRequester
            // A new PendingLaunchers is made for every emission and seeded with
            // InitTaskSupplier(1); the dialog and the fallback share it.
            val pendingLaunchers = PendingLaunchers(permissionRequester)
            pendingLaunchers.pendingRequests.add(InitTaskSupplier(1))
            val dialog = ActivityDialogAction(1, activity, pendingLaunchers)
            val fallback = SkinClaimAction(pendingLaunchers, 2)
            val appActivity = permissionRequester.getActivity()
            if (!NotificationManagerCompat.from(appActivity).areNotificationsEnabled()) {
                // These fields are set before launching, so whatever handles the permission result
                // finds this emission's dialog and fallback.
                permissionRequester.isRegistered = true
                permissionRequester.dialog = dialog
                permissionRequester.fallbackAction = fallback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    EventAgent.logEvent("system_notification_dialog_show", null)
                    permissionRequester.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    permissionRequester.requestNotificationDialog()
                }
            } else {
                dialog()
            }
        }
    }
}
