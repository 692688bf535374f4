/*
 * Composes the notification-permission dialog from the main timeline state and a ChannelHandle
 * view model. Without an initialized state and a launcher, it dismisses once and draws nothing.
 * Otherwise a one-time effect logs the request, then either completes at once or logs the show and
 * asks ChannelHandle to request the permission. The dialog UI itself appears only while showDialog
 * is true.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import logging.AnalyticsLogger
import app.main.MainUiState
import app.messages.NotificationRequestLog
import app.notices.NotificationRejectLog
import app.theme.AppTheme
import app.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.model.WindowShowKey

@Composable
fun NotificationPermissionComposeDialog() {

    val isInitialized = MainUiState.timelineState.collectAsStateWithLifecycle()

    val r: ChannelHandle = viewModel()

    if (!isInitialized.value.initialized || isInitialized.value.launcher == null) {
        LaunchedEffect(Unit) {
            r.dismiss()
        }
        return
    }

    val context = LocalContext.current

    val showUi = r.showDialog.collectAsStateWithLifecycle()

    // Keyed on Unit, so recompositions do not repeat the logging or the request.
    LaunchedEffect(Unit) {
        AnalyticsLogger.log(
            NotificationRequestLog(1)
        )

        val notificationType =
            isInitialized.value.launcher!!

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationsEnabled =
            notificationManagerCompat.areNotificationsEnabled()

        // Completes without prompting when notifications are already enabled or the window-control
        // check forbids showing the prompt.
        if (notificationsEnabled ||
            !WindowControlManager.canShow(WindowShowKey.Keys.postNotifications)) {

            ChannelHandle.logger().log(NotificationRejectLog(1))

            r.complete(context)
            return@LaunchedEffect
        }

        ChannelHandle.logger().log(NotificationShowLog(r, 0))

        r.requestPermission(context, notificationType)
    }

    if (showUi.value) {
        AppTheme.ProvideAppTheme {
            CreditPack(r, context, isInitialized)
        }
    }
}
