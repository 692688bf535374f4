/*
 * Creates RewardAdManager's reward dialog for the batch download placement on a plain AppCompat
 * activity. It shows the dialog and waits until the dialog's Lottie view holds a loaded
 * composition. The handler reset after the test replaces the crash handler that App's start leaves
 * behind.
 */
package reward

import androidx.appcompat.app.AppCompatActivity
import instagram.video.downloader.story.saver.ig.R
import org.junit.After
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

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /** The batch page's reward dialog opens with its watch button's loading animation. */
    @Test
    fun theBatchRewardDialogShowsWithItsLoadingAnimation() {
        val app = RuntimeEnvironment.getApplication()
        // The theme is set on the application before the activity is built, because
        // AppCompatActivity needs an AppCompat theme.
        app.setTheme(R.style.Theme_AppCompat)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RewardAdManager.getInstance().createRewardDialog(host, "multiselect", "batch_download", "Download", watchText = "Watch an ad", onResult = null)
        dialog.show()
        // The composition arrives after a load, so the loop runs the main looper and sleeps until
        // it appears or ten seconds of wall time pass.
        val end = System.currentTimeMillis() + 10_000
        while (dialog.binding.lottieView.composition == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.binding.lottieView.composition)
    }
}
