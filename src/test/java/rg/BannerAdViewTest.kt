/*
 * Checks the height BannerAdView reports for the Normal and MREC banner sizes, given a stub
 * AdLoadListener.
 */
package rg

import ads.banner2.BannerSize
import app.advert.AdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerAdViewTest {

    /**
     * A stub listener that supplies only the banner size and the slot width.
     */
    private fun slot(kind: BannerSize, w: Int) = object : AdLoadListener {
        override val size = kind
        override fun width() = w
    }

    @Test
    fun aListBannerIsLaidOutAtItsFormatsHeight() {
        assertEquals(50, BannerAdView("banner-unit", slot(BannerSize.Normal, 320)).getAdHeight())
        assertEquals(250, BannerAdView("mrec-unit", slot(BannerSize.MREC, 300)).getAdHeight())
    }
}
