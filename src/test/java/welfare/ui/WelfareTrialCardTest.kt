/*
 * Runs the trial card on the real MainActivity: overlay permission is granted through
 * ShadowSettings, the trial is started by hand, and the welfare sheet is opened with the FCM
 * source. After idle() and a tap on the card's chip text, the test expects an EventAgent log line
 * for the click, the sheet's show flag down, and FloatingWindowService among the started services.
 * idle and tap are the shared helpers of HomeGuideDialogTest.
 */
package welfare.ui

import app.floating2.FloatingDownloadManager
import app.main.MainUiState
import app.welfare.data.AdFromSource
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.idle
import selnevia.instagram.video.downloader.photo.main.HomeGuideDialogTest.Companion.tap
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialState

/** The welfare sheet's floating-trial card (shown while the trial runs; nothing built starts it, so the test does): a tap logs it, closes the sheet and opens the floating download. */
@RunWith(RobolectricTestRunner::class)
class WelfareTrialCardTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first; the sheet's flag, the trial and the floating state live in the process. */
    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        MainUiState.showFromState.value = ShowFrom(false)
        // _trialState is private, so reflection reaches the backing MutableStateFlow to put a
        // fresh HvlaFloatingTrialState back in place of the trial that startTrial() left running.
        @Suppress("UNCHECKED_CAST")
        (HvlaFloatingTrialManager::class.java.getDeclaredField("_trialState").apply { isAccessible = true }.get(null) as MutableStateFlow<HvlaFloatingTrialState>).value = HvlaFloatingTrialState()
        FloatingDownloadManager.floatingVisible.value = false
    }

    @Test
    fun trialCardTapClosesTheSheetAndOpensTheFloatingDownload() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowSettings.setCanDrawOverlays(true)
        HvlaFloatingTrialManager.startTrial()
        MainActivity.openWelfare(AdFromSource.FROM_FCM)
        idle()
        tap(R.string.hvla_gift_chip)
        assertTrue(ShadowLog.getLogsForTag("EventAgent").any { it.msg.startsWith("logEvent: hvla_welfare_center_dialog_use_click") })
        assertFalse(MainUiState.showFromState.value.show)
        // Every started service intent is drained, since other services may have started before or
        // after the floating one.
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.map { it.component?.className }.toList()
        assertEquals(true, FloatingWindowService::class.java.name in started)
    }
}
