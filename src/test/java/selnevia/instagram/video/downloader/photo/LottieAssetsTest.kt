/*
 * Loads each listed Lottie asset synchronously from the test application's assets. It fails with
 * the names of those whose composition is missing or has no layers.
 */
package selnevia.instagram.video.downloader.photo

import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every animation the screens open by asset name loads (a missing one throws in a view, draws nothing in Compose). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LottieAssetsTest {

    @Test
    fun everyNamedAnimationLoads() {
        val app = RuntimeEnvironment.getApplication()
        // Names are paths relative to the assets folder, including the anim/ subfolder, and must
        // match file names exactly.
        val names = listOf("aigc_generating_anim.lottie", "aigc_home_generating_dark.lottie", "aigc_home_generating_light.lottie",
            "progress_bar_white.json", "progress_bar_black.json", "progress_bar_theme.json", "score_star_anim.json", "score_star_arrow.json",
            "orange_progress_bar.json", "lottie_select_reminder.json", "lottie_float_step1.json", "lottie_float_step2.json",
            "floating_long_press_guide.json", "batch_downloading.json", "batch_downloading_dark.json",
            "anim/downloading_cover.json", "anim/downloading_cover_dark.json", "anim/downloading_detail_loading.json",
            "anim/downloading_detail_loading_dark.json")
        // A failed load leaves value null. isNullOrEmpty counts both a null composition and one
        // with no layers as missing.
        val missing = names.filter { LottieCompositionFactory.fromAssetSync(app, it).value?.layers.isNullOrEmpty() }
        assertTrue("animations that don't load: $missing", missing.isEmpty())
    }
}
