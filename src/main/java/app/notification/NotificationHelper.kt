/*
 * Posts a custom quick-action notification whose buttons each open the given activity with a
 * notification_action extra holding the NotificationAction type. Two flags held in this object
 * gate show: permanentlyDismissed blocks it entirely, and alreadyShown allows one non-forced
 * showing per process. show checks that notifications are enabled, fills a NotificationConfig,
 * creates the channel from it, wires both collapsed and expanded RemoteViews to per-action
 * PendingIntents, posts the notification and then runs the callback.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notify.NotificationChannelHelper
import compat.NotificationManagerCompatWrapper
import instagram.video.downloader.story.saver.ig.R

public object NotificationHelper {
    /**
     * Set only by non-forced shows, so a forced show never blocks a later normal one.
     */
    private var alreadyShown = false
    /**
     * When true, show returns before doing any work, even with force.
     */
    var permanentlyDismissed = false


    private fun createPendingIntent(
        action: NotificationAction,
        context: Context,
        cls: Class<*>
    ): PendingIntent {
        val intent = Intent(context, cls)

        val b = Bundle()
        b.putInt("notification_action", action.type)
        intent.putExtras(b)


        // The request code is the action type, so each of the five actions keeps its own
        // PendingIntent; the intents differ only in extras, which PendingIntent matching ignores,
        // so a shared code would make every button deliver the same action. FLAG_UPDATE_CURRENT
        // replaces the stored extras with these.
        return PendingIntent.getActivity(
            context, action.type, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Shows the quick action notification.
     *
     * @param context
     * @param cls activity opened by the notification actions
     * @param force show it even if it was already shown once
     * @param onCancel invoked after the notification has been posted
     */
    public fun show(
        context: Context,
        cls: Class<*>,
        force: Boolean,
        onCancel: () -> Unit
    ) {
        if (permanentlyDismissed) return
        if (!force && alreadyShown) return

        val applicationContext = context.applicationContext
        val manager = NotificationManagerCompatWrapper(applicationContext)

        // If notifications are disabled, nothing is posted, alreadyShown stays false and onCancel
        // is not called, so a later call can try again.
        val flag = NotificationManagerCompatWrapper(context).notificationManager.areNotificationsEnabled()
        if (flag) {
            if (!force) {
                alreadyShown = true
            }
            val notificationId = NotificationConstants.DEFAULT_ID

            // Create the notification config
            val config = NotificationConfig().apply {
                channelId = NotificationConstants.CHANNEL_ID_DOWNLOAD
                channelName = NotificationConstants.CHANNEL_NAME_DOWNLOAD
                channelDescription = NotificationConstants.CHANNEL_DESC_DOWNLOAD
                importance = NotificationManager.IMPORTANCE_LOW // 2
                priority = NotificationCompat.PRIORITY_DEFAULT
                color = 0xFFEE3E69.toInt()
                smallIconRes = R.drawable.ic_app_notification
                largeIconRes = R.drawable.ic_app_notification
                visibility = NotificationCompat.VISIBILITY_PUBLIC
            }

            // Create the channel
            val channelName = NotificationChannelHelper.createChannel(context, config)

            val builder = NotificationCompat.Builder(
                context.applicationContext,
                channelName
            )
            // Below API 31 a separate layout is inflated; the expanded layout further down follows
            // the same rule.
            val views = RemoteViews(
                context.packageName,
                if (Build.VERSION.SDK_INT < 31) R.layout.remote_up_download_before_api_31 else R.layout.remote_up_download
            )
            views.setOnClickPendingIntent(
                R.id.iv_close,
                createPendingIntent(NotificationAction.CLOSE, context, cls)
            )
            views.setOnClickPendingIntent(
                R.id.iv_upload,
                createPendingIntent(NotificationAction.UPLOAD, context, cls)
            )

            views.setOnClickPendingIntent(
                R.id.iv_download,
                createPendingIntent(NotificationAction.DOWNLOAD, context, cls)
            )

            views.setOnClickPendingIntent(
                R.id.iv_play,
                createPendingIntent(NotificationAction.PLAY, context, cls)
            )

            views.setOnClickPendingIntent(
                R.id.iv_search,
                createPendingIntent(NotificationAction.SEARCH, context, cls)
            )

            val bigViews =  RemoteViews(
                context.packageName,
            if (Build.VERSION.SDK_INT < 31) R.layout.remote_up_download_big_before_api_31 else R.layout.remote_up_download_big
            )

            bigViews.setOnClickPendingIntent(
                R.id.iv_close,
                createPendingIntent(NotificationAction.CLOSE, context, cls)
            )
            // The expanded layout attaches the four actions to the ll_ containers instead of the
            // iv_ icons used in the collapsed one, while both use iv_close.
            bigViews.setOnClickPendingIntent(
                R.id.ll_upload,
                createPendingIntent(NotificationAction.UPLOAD, context, cls)
            )

            bigViews.setOnClickPendingIntent(
                R.id.ll_download,
                createPendingIntent(NotificationAction.DOWNLOAD, context, cls)
            )

            bigViews.setOnClickPendingIntent(
                R.id.ll_play,
                createPendingIntent(NotificationAction.PLAY, context, cls)
            )

            bigViews.setOnClickPendingIntent(
                R.id.ll_search,
                createPendingIntent(NotificationAction.SEARCH, context, cls)
            )

            with(builder) {
                setCustomContentView(views)
                setCustomBigContentView(bigViews)
                setSmallIcon(config.smallIconRes)
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        config.largeIconRes
                    )
                )
                // -1 enables all defaults: sound, vibration and lights.
                setDefaults(-1)
                setColor(config.color)
                setCategory(NotificationCompat.CATEGORY_SOCIAL)
                setPriority(config.priority)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setAutoCancel(true)
            }
            manager.notify(builder.build(),Int.MAX_VALUE)
            // Runs only after notify has been called, so the callback sees the notification
            // already posted.
            onCancel.invoke()
        }
    }


}
