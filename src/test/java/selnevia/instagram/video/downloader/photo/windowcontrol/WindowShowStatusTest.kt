/*
 * Pins down how WindowShowStatus counts per window key: onShow and onBlock each add a try, a show
 * re-arms blockTime to the config's intervalTimes and each block counts it down, and init(config)
 * decides from the config which counters a restart clears. The launch and after-download cases
 * read WindowShowConfig.Default, so they follow whatever those entries hold.
 */
package selnevia.instagram.video.downloader.photo.windowcontrol

import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import org.junit.Assert.assertEquals
import org.junit.Test

class WindowShowStatusTest {

    @Test
    fun showsCountOncePerDayAndRestartTheBlockCountdown() {
        val status = WindowShowStatus("score_dialog_normal").apply { init(WindowShowConfig(intervalTimes = 2)) }
        status.onShow()
        status.onShow()
        assertEquals(2, status.showTimes)
        assertEquals(1L, status.showDays)
        assertEquals(2, status.currentDayTime)
        assertEquals(2, status.blockTime)
        status.onBlock()
        assertEquals(1, status.blockTime)
        status.onBlock()
        status.onBlock()
        // Three blocks against a countdown of 2 stop at 0; blockTime does not go negative.
        assertEquals(0, status.blockTime)
        // 5 = 2 shows + 3 blocks, every call counted as a try on the same day.
        assertEquals(5, status.tryShowTimes)
        assertEquals(5, status.currentDayTryShowTimes)
    }

    @Test
    fun restartClearsLifecycleAndTriesAndIntervalOnlyWhenConfigSays() {
        val launch = WindowShowConfig.Default[WindowShowKey.subscriptionLaunch.key]
        val status = WindowShowStatus("subscription_launch").apply {
            blockTime = 2; currentLifecycleTime = 3; tryShowTimes = 4
            init(launch)
        }
        assertEquals(2, status.blockTime)
        assertEquals(0, status.currentLifecycleTime)
        assertEquals(0, status.tryShowTimes)
        status.apply { tryShowTimes = 4; init(WindowShowConfig()) }
        assertEquals(0, status.blockTime)
    }

    @Test
    fun sameDayThresholdKeepsTodaysTries() {
        val afterDownload = WindowShowConfig.Default[WindowShowKey.subscriptionAfterDownload.key]
        val status = WindowShowStatus("subscription_after_download").apply {
            init(afterDownload)
            onBlock()
            onBlock()
            init(afterDownload)
        }
        assertEquals(2, status.tryShowTimes)
    }
}
