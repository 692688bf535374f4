package reward

import androidx.appcompat.app.AppCompatActivity
import instagram.video.downloader.story.saver.ig.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardDialogTest {

    /** The batch page's reward dialog opens with its watch button's loading animation. */
    @Test
    fun theBatchRewardDialogShowsWithItsLoadingAnimation() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_AppCompat)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RewardAdManager.getInstance().createRewardDialog(host, "multiselect", "batch_download", "Download", watchText = "Watch an ad", onResult = null)
        dialog.show()
        val end = System.currentTimeMillis() + 10_000
        while (dialog.binding.lottieView.composition == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.binding.lottieView.composition)
    }
}
