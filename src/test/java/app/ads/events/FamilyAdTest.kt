/*
 * Drives the app's real start under Robolectric through the launcher and home activities. It then
 * checks that a session start opens the family-ad page set up for the back-to-app placement.
 * Remote config values are set and applied before the activities are built. idle then advances the
 * main looper in steps with short real sleeps, so both posted work and background threads can
 * progress. The home's started intents are searched for the family-ad page, which is then built
 * from that intent and has its text read from the view tree.
 */
package app.ads.events

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.data.AdState
import app.ads4.AdCenter
import app.core.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/** The ad set-up from the launcher and the home, and the family ad of the back-to-app page. */
@RunWith(RobolectricTestRunner::class)
class FamilyAdTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /**
     * Each round moves the looper clock 100 ms and sleeps 10 ms of real time, so idle(4000) is 40
     * rounds: 4 s of looper time and about 0.4 s of wall time plus the work done.
     */
    private fun idle(millis: Long) {
        var passed = 0L
        while (passed < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            passed += 100
        }
    }

    /**
     * Gathers the text of every TextView depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun backToAppShowsTheFamilyAdOfItsPlacement() {
        // Configures one ad for the back-to-app placement. Its title and description are the two
        // texts expected on the page.
        FirebaseRemoteConfig.getInstance().setValues(mapOf("family_ad_config" to
            """[{"adPlacement":"ad_screen_backapp_page","adInfoList":[{"title":"Photo Keeper","description":"Back up photos","link":"com.example.keeper"}]}]"""))
        RemoteConfig.applyConfig()
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(4000)
        // The ad platform's set-up went through its consent check (the home's) to the SDK's start.
        assertTrue(AdCenter.platform!!.loadingState.value is AdState.Success)
        AdEventReporter.onSessionStart()
        // generateSequence ends at the first null, so if the page was never started, first throws
        // instead of looping forever.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == FamilyScreenAdActivity::class.java.name }
        val page = Robolectric.buildActivity(FamilyScreenAdActivity::class.java, intent).setup().get()
        // Blank texts are dropped before the first two are taken.
        assertEquals(listOf("Photo Keeper", "Back up photos"), texts(page.window.decorView).filter { it.isNotBlank() }.take(2))
    }
}
