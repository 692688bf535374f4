/*
 * Wraps the NotificationManagerCompat for the given context, obtained once when the wrapper is
 * constructed.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The notification manager of a context. */
class NotificationManagerWrapper(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
