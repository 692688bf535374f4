/*
 * Checks AdShowChecker.onConfirm with and without the welfare flag, where true means the ad is
 * skipped. While inWelfare is set, an interstitial is skipped and a rewarded ad is not. Outside
 * welfare, an interstitial is not skipped. Both tests need only the application context, set
 * before each one.
 */
package app.advert

import com.android.now.appcontext.AppContextHolder
import ad.core.AdType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdShowCheckerTest {

    @Before
    fun setUp() = AppContextHolder.init(RuntimeEnvironment.getApplication())

    @Test
    fun welfareNoAdsTimeSkipsAllButRewardedAds() {
        val checker = AdShowChecker().apply { inWelfare = true }
        assertTrue(checker.onConfirm("id", AdType.Interstitial, "InterstitialDownload", false))
        assertFalse(checker.onConfirm("id", AdType.Reward, "RewardBatch", false))
    }

    @Test
    fun outsideWelfareAnInterstitialIsNotSkipped() {
        assertFalse(AdShowChecker().onConfirm("id", AdType.Interstitial, "InterstitialDownload", false))
    }
}
