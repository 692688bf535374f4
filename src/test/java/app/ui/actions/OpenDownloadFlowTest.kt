/*
 * Starts MainActivity, allows overlays and calls UiRepository.openDownloadFlow with the source
 * Member, then idles the main looper. It then checks that no parse flag was set for that source
 * and that FloatingWindowService was among the services started. Parse flags and floating
 * visibility are process-wide, so the After method clears them.
 */
package app.ui.actions

import android.os.Looper
import app.floating2.FloatingDownloadManager
import app.parse.DownloaderSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** The member center's, gift's and welfare's "open the floating download" (with overlays allowed): the button starts, and the caller's source is parsed as no link. */
@RunWith(RobolectricTestRunner::class)
class OpenDownloadFlowTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first; the parse flags and the floating state live in the process. */
    @After
    fun restore() {
        // Prints the thread name and stack trace, as the JVM does with no handler, so a later
        // crash does not reach a handler that exits.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        DownloaderSettings.parseFlags.remove("Member")
        FloatingDownloadManager.floatingVisible.value = false
    }

    @Test
    fun theFloatingButtonOpensWithoutParsingTheSource() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set after setup and before the call, so the flow sees overlays as allowed.
        ShadowSettings.setCanDrawOverlays(true)
        UiRepository.openDownloadFlow(activity, "Member")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the source was parsed as a link", DownloaderSettings.parseFlags.containsKey("Member"))
        // Drains every service start recorded on the application; nextStartedService returns null
        // once none are left, which ends the sequence.
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.map { it.component?.className }.toList()
        assertEquals(true, FloatingWindowService::class.java.name in started)
    }
}
