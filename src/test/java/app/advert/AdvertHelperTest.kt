/*
 * Checks AdvertHelper.getShowBlockReason, which returns an empty string when the ad may show and a
 * reason when it may not. It works against show counts recorded by updateDailyShowCount under a
 * record key and an ad name. The recorded count grows across calls, so each result depends on the
 * shows recorded before it.
 */
package app.advert

import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig

/** The splash's open-interstitial check, as ColdStartAdsLoader runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvertHelperTest {

    /**
     * Positional FullScreenAdConfig: the daily limit first, then the interval, then fixed values,
     * with the removed flag last.
     */
    private fun config(daily: Int?, interval: Int?, removed: Boolean?) = FullScreenAdConfig(daily, interval, 5, "interstitial", false, null, removed)

    @Before
    fun setUp() = AppContextHolder.init(RuntimeEnvironment.getApplication())

    @Test
    fun theSplashAdShowsUntilItsDailyLimit() {
        val twoADay = config(2, null, null)
        // With a limit of 2, zero and one recorded shows both pass; after the second show the
        // reason names the daily limit.
        assertEquals("", AdvertHelper.getShowBlockReason(twoADay, "open_interstitial_ad_record", "OpenInterstitial"))
        AdvertHelper.updateDailyShowCount("open_interstitial_ad_record", "OpenInterstitial")
        assertEquals("", AdvertHelper.getShowBlockReason(twoADay, "open_interstitial_ad_record", "OpenInterstitial"))
        AdvertHelper.updateDailyShowCount("open_interstitial_ad_record", "OpenInterstitial")
        assertTrue(AdvertHelper.getShowBlockReason(twoADay, "open_interstitial_ad_record", "OpenInterstitial").contains("daily limit"))
    }

    @Test
    fun noConfigOrRemovedAdsBlockTheAd() {
        // A null config and removed=true each give a fixed message naming the ad.
        assertEquals("OpenInterstitial has no config", AdvertHelper.getShowBlockReason(null, "open_interstitial_ad_record", "OpenInterstitial"))
        assertEquals("OpenInterstitial removed by config", AdvertHelper.getShowBlockReason(config(5, null, true), "open_interstitial_ad_record", "OpenInterstitial"))
    }

    @Test
    fun anAdShownJustNowWaitsOutItsInterval() {
        AdvertHelper.updateDailyShowCount("open_interstitial_ad_record", "OpenInterstitial")
        // With daily set to 0 and an interval of 60, a show recorded a moment ago gives the
        // interval reason.
        assertTrue(AdvertHelper.getShowBlockReason(config(0, 60, null), "open_interstitial_ad_record", "OpenInterstitial").contains("within the interval"))
    }
}
