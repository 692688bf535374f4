package app.welfare

import android.os.Looper
import app.callbacks.SkinClaimAction
import app.permission.NotificationPermissionFragment
import app.permission.PendingLaunchers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** The notification dialog asked for off the main thread shows on it; its fallback waits for the user's answer. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionHelperTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first. */
    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aDialogAskedForOffTheMainThreadRunsNoFallbackWhileItShows() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(500))
        val helper = controller.get().notificationPermissionRequester
        var fallbacks = 0
        // as NotificationPermissionJob sets them: the pending requests run as the fallback
        helper.fallbackAction = SkinClaimAction(PendingLaunchers(helper).apply { pendingRequests.add({ fallbacks++ }) }, 2)
        Thread { helper.requestNotificationDialog() }.apply { start(); join() }
        looper.idleFor(Duration.ofMillis(500))
        assertTrue("no dialog", controller.get().supportFragmentManager.fragments.any { it is NotificationPermissionFragment })
        assertEquals("the fallback ran while the dialog shows", 0, fallbacks)
        controller.pause().stop().destroy()
    }
}
