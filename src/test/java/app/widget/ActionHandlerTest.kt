/*
 * Checks that ActionHandler for action 0, run when no app task is present, starts StartupActivity
 * in a new task. It also checks that the handler leaves the floating action in
 * WidgetUtils.pendingUrl.
 */
package app.widget

import android.content.Intent
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionHandlerTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun floatingWidgetTapWithNoAppTaskOpensTheStartupWithTheFloatingAction() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // The handler is given the application context rather than an activity, which is why the
        // started intent needs FLAG_ACTIVITY_NEW_TASK.
        ActionHandler(app, 0).invoke()
        // Reads the intent that Robolectric recorded for the start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartupActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The action is left in the shared pendingUrl field.
        assertEquals("action_floating", WidgetUtils.pendingUrl)
    }
}
