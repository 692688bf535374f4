/*
 * Tests RewardStatusHelper's status decisions: a load failure when no ad is ready, and a free
 * unlock at most once a day for listed types. It also checks the placement name for each type.
 * Statuses reach the test through the helper's callback into seen. adReadyMap and lastGiveAwayDay
 * are shared companion maps, so they are cleared after each test.
 */
package reward

import android.os.Bundle
import com.android.now.appcontext.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardStatusHelperTest {

    private val seen = ArrayList<RewardStatus>()

    private fun helper(type: String): RewardStatusHelper {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        return RewardStatusHelper(Bundle(), type, null, null) { seen += it }
    }

    @After
    fun forget() {
        RewardStatusHelper.adReadyMap.clear()
        RewardStatusHelper.lastGiveAwayDay.clear()
    }

    @Test
    fun withNoAdLoadedAnUnlockFails() {
        val wallpaper = helper("wallpaper")
        wallpaper.refreshStatus()
        // IDEA is reported first, then LOAD_FAIL, since adReadyMap holds no entry for the type.
        assertEquals(listOf(RewardStatus.IDEA, RewardStatus.LOAD_FAIL), seen)
        assertEquals("RewardWallpaper", wallpaper.getRewardPlacement())
    }

    @Test
    fun afterAFailedLoadAFreeUnlockIsGivenOnceADay() {
        // With this flag true and no give-away recorded today, refreshStatus yields GIVE_AWAY for
        // the wallpaper type.
        RewardStatusHelper.adReadyMap["wallpaper"] = true
        val wallpaper = helper("wallpaper")
        wallpaper.refreshStatus()
        assertEquals(RewardStatus.GIVE_AWAY, wallpaper.status)
        // Recording today's day of the year as the last give-away makes the next refresh fall back
        // to LOAD_FAIL.
        RewardStatusHelper.lastGiveAwayDay["wallpaper"] = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        wallpaper.refreshStatus()
        assertEquals(RewardStatus.LOAD_FAIL, wallpaper.status)
    }

    @Test
    fun aTypeOutsideTheFreeListNeverGetsAFreeUnlock() {
        // The same flag for "video_call" still yields LOAD_FAIL, and that type's placement is the
        // generic "RewardAd".
        RewardStatusHelper.adReadyMap["video_call"] = true
        val other = helper("video_call")
        other.refreshStatus()
        assertEquals(RewardStatus.LOAD_FAIL, other.status)
        assertEquals("RewardAd", other.getRewardPlacement())
    }
}
