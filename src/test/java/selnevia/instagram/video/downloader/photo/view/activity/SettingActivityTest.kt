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

/** The settings' save folder (job C6): choosing a custom folder opens the system's folder picker and, over it, the guide. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun choosingACustomFolderOpensThePickerAndItsGuide() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settings.viewModel.pickCustomFolder()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { shadowOf(settings).nextStartedActivity ?: app.nextStartedActivity }.toList()
        assertEquals(
            setOf(Intent.ACTION_OPEN_DOCUMENT_TREE, ChooseFolderGuideActivity::class.java.name),
            started.map { it.action ?: it.component?.className }.toSet(),
        )
    }
}
