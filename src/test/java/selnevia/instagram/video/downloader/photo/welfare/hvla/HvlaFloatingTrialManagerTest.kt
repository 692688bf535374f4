/*
 * Checks that HvlaFloatingTrialManager, once enabled, offers the expired prompt before any trial,
 * and that startTrial() grants a running trial whose end is exactly seven days after its start and
 * silences that prompt.
 */
package selnevia.instagram.video.downloader.photo.welfare.hvla

import com.android.now.appcontext.AppContextHolder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HvlaFloatingTrialManagerTest {

    @Test
    fun sevenDayTrialStartsOnceAndStopsTheExpiredPrompt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        HvlaFloatingTrialManager.enabled = true
        assertTrue(HvlaFloatingTrialManager.shouldShowExpiredPrompt())

        HvlaFloatingTrialManager.startTrial()
        val state = HvlaFloatingTrialManager.trialState.value
        assertTrue(state.granted)
        assertTrue(state.isInTrial)
        assertEquals(TimeUnit.DAYS.toMillis(7), state.endTimeMs - state.startTimeMs)
        assertFalse(HvlaFloatingTrialManager.shouldShowExpiredPrompt())
        // enabled and the started trial both live on the process-wide object; only enabled is
        // switched back here.
        HvlaFloatingTrialManager.enabled = false
    }
}
