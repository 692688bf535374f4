/*
 * Opens the settings and asks its view model for a custom folder. It then checks that exactly two
 * pages were started: the system's folder-tree picker and ChooseFolderGuideActivity.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity

/** The settings' save folder: choosing a custom folder opens the system's folder picker and, over it, the guide. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @Test
    fun choosingACustomFolderOpensThePickerAndItsGuide() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settings.viewModel.pickCustomFolder()
        // 1.1 s of looper time, so any work that pickCustomFolder posts with a delay has come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Takes the activity's started intents first, then the application's, stopping only when
        // both are empty. Each is named by its action, or by its class when it has no action, and
        // the names are compared as a set so order doesn't matter.
        val started = generateSequence { shadowOf(settings).nextStartedActivity ?: app.nextStartedActivity }.toList()
        assertEquals(
            setOf(Intent.ACTION_OPEN_DOCUMENT_TREE, ChooseFolderGuideActivity::class.java.name),
            started.map { it.action ?: it.component?.className }.toSet(),
        )
    }
}
