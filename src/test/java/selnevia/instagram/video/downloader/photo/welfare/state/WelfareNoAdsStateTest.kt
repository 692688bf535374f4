/*
 * Worked numbers for toUIState: 7 downloads minus 1 claim × 3 required leaves 4; 1 of 2 daily
 * claims is not yet claimed, 2 of 2 is; the no-ads time locks the card; no config gives null.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WelfareNoAdsStateTest {

    private val config = WelfareNoAds(isOpen = true, exchangeTimes = 2, requireCompleteTimes = 3, rewardTime = 24)

    @Test
    fun downloadsLeftAfterClaimsAndClaimedAtTheDailyLimit() {
        val ui = WelfareNoAdsState(downloadTimes = 7, claimTime = 1).toUIState(config, isInWelfareNoAdsTime = true)!!
        assertEquals(4, ui.currentCompleteTimes)
        assertEquals(false, ui.claimed)
        assertEquals(true, ui.isLocked)
        assertEquals(true, WelfareNoAdsState(downloadTimes = 6, claimTime = 2).toUIState(config)!!.claimed)
        assertNull(WelfareNoAdsState().toUIState(null))
    }
}
