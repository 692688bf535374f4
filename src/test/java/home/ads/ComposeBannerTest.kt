/*
 * Checks that ComposeBanner, first shown with one BannerAd and then recomposed with another, binds
 * the new ad to the same BannerAdContainer and pauses the old ad exactly once. The ad sits in a
 * mutableStateOf, so setting its value recomposes the content. container() finds the first
 * BannerAdContainer under the window's decor view. The controller is kept in a field so @After can
 * destroy the activity.
 */
package home.ads

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import ads.banner2.BannerAd
import ads.banner2.BannerSize
import app.advert.AdLoadListener
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import share.LoadCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeBannerTest {

    /**
     * A fixed size for the test ads: BannerSize.Normal and a width of 320.
     */
    private class Size : AdLoadListener {
        override val size = BannerSize.Normal
        override fun width() = 320
    }

    /** A banner that loads nothing and counts its pauses. */
    private class CountingAd(id: String) : BannerAd(id, Size()) {
        var paused = 0
        override fun clearAdState() {}
        /**
         * createAdView returns an empty View and fetchAd does nothing, so no ad is loaded.
         */
        override fun createAdView(context: Context): View = View(context)
        override fun fetchAd(activity: LoadCallback) {}
        /**
         * Counting each pause lets the test tell one pause from none or several.
         */
        override fun onAdPaused() { paused++ }
        override fun onAdResumed() {}
    }

    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun destroy() {
        // The ?. calls skip the teardown when the test ended before controller was set.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Depth-first: returns the view itself when it is a BannerAdContainer, otherwise the first
     * match among a ViewGroup's children in order, otherwise null.
     */
    private fun container(v: View): BannerAdContainer? = v as? BannerAdContainer
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { container(g.getChildAt(it)) } }

    @Test
    fun aNewAdInTheSameBannerIsBoundAndTheOldOneIsPaused() {
        val first = CountingAd("first")
        val second = CountingAd("second")
        val ad = mutableStateOf<BannerAd>(first)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get()
        activity.setContent { ComposeBanner(Modifier, ad.value, null) }
        val looper = shadowOf(Looper.getMainLooper())
        // 100 ms of main looper time lets the composition run and attach the container.
        looper.idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        assertSame(first, container(root)?.bannerAd)
        ad.value = second
        looper.idleFor(Duration.ofMillis(100))
        // The replaced ad is paused once, as counted by CountingAd.
        assertEquals(1, first.paused)
        // The container found again from the decor view now holds the second ad.
        assertSame(second, container(root)?.bannerAd)
    }
}
