/*
 * Checks the home's rating prompt with the semantics helpers of HomeGuideDialogTest. The home is
 * started and settled, and then the prompt's flag in MainUiState is set directly. The prompt's
 * Submit text must then be on screen, and tapping Submit must remove it. After the test the flag
 * is cleared and a printing crash handler is installed, since both outlive the test in the
 * process.
 */
package selnevia.instagram.video.downloader.photo.main

import app.main.MainUiState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.idle
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.string
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.tap
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.texts

/** The home's rating prompt: its trigger shows it, and Submit closes it. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first; the prompt's flag lives in the process. */
    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        MainUiState.showRateDialog.value = false
    }

    @Test
    fun theRatingPromptShowsAfterItsTriggerAndSubmitClosesIt() {
        // Builds the real home on the real App; idle() then lets its startup work and first frames
        // settle before the flag is set.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // What the claimed ad-free time sets (StartedPartsTest follows that trigger).
        MainUiState.showRateDialog.value = true
        idle()
        // The label is resolved from app.R, the same id tap uses below, so the check and the tap
        // look for the same text.
        val submit = string(app.R.string.like_submit)
        assertTrue("no rating prompt", submit in texts())
        // tap finds the last clickable node labelled Submit across all windows and idles
        // afterwards, so the next check sees the prompt after it closes.
        tap(app.R.string.like_submit)
        assertFalse("the rating prompt stays after Submit", submit in texts())
    }
}
