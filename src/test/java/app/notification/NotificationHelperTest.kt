/*
 * Checks when NotificationHelper.show posts its notification: once unless forced, and never after
 * the user has turned it off. Counts come from the notification manager's shadow, which lists what
 * is posted at that moment.
 */
package app.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationHelperTest {

    @Test
    fun theQuickActionNotificationShowsOnceUnlessForced() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.show(app, Activity::class.java, false) {}
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // Clearing what is posted shows that the second unforced call posts nothing at all, rather
        // than replacing the first.
        manager.cancelAll()
        NotificationHelper.show(app, Activity::class.java, false) {}
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // force = true passes the once-only rule, so one notification is posted again.
        NotificationHelper.show(app, Activity::class.java, true) {}
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @After
    fun undismiss() {
        // permanentlyDismissed is static, so it is reset after each test; otherwise a later test
        // would see nothing posted.
        NotificationHelper.permanentlyDismissed = false
    }

    @Test
    fun aNotificationTheUserTurnedOffNeverShowsEvenForced() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.permanentlyDismissed = true
        NotificationHelper.show(app, Activity::class.java, true) {}
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
