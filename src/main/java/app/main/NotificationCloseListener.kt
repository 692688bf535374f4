/*
 * Click handler that runs an optional close callback, logs a close event tagged with a source
 * name, then dismisses the home notification.
 */
package app.main

import android.view.View
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.jvm.internal.Ref

class NotificationCloseListener(
    private val onCloseCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val closeEventName: Ref.ObjectRef<String>,
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both holders are read at click time, so values set after this listener is built still
        // take effect.
        onCloseCallback.element?.invoke()
        EventAgent.logEventWithFrom(
            "home_notification_click_close",
            from = closeEventName.element
        )
        activity.dismissHomeNotification()
    }
}
