/*
 * Three checks on the template preview. The first starts TemplatePreviewActivity with a JSON list
 * of two templates and index 1, and checks the view model's state holds the second, b. The second
 * drives PlaybackReadyListener directly with an ExoPlayer that was set to play and then paused,
 * and checks a ready event does not turn playback back on. The third starts the screen with one
 * template that has a detail video URL, pauses and resumes it, and checks playWhenReady follows:
 * false on pause, true on resume. AppContextHolder and Firebase are started before each screen,
 * and the crash handler found at construction is put back after each test.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.preview

import aigc.preview.PlaybackReadyListener
import aigc.preview.TemplatePreviewViewModel
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplatePreviewActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun theTappedTemplateOfTheSectionIsTheOnePreviewed() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // as the home's template click gives them
        val intent = Intent(app, TemplatePreviewActivity::class.java)
            .putExtra("extra_template_preview_templates_json", """[{"uniqueId":"a","title":"A"},{"uniqueId":"b","title":"B"}]""")
            .putExtra("extra_template_preview_initial_index", 1)
        // setup() runs create, start and resume, and idle() drains the main looper so the content
        // is built before the asserts.
        val screen = Robolectric.buildActivity(TemplatePreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A content view with children shows that the screen placed its content.
        assertTrue(screen.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
        // Index 1 picks the second template of the list, so the state's uniqueId is b, not a.
        assertEquals("b", ViewModelProvider(screen)[TemplatePreviewViewModel::class.java].state.value!!.uniqueId)
    }

    @Test
    fun aClipReadyWhileThePageIsPausedStaysPaused() {
        // as the preview builds its player, then pauses it when the page pauses
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // Setting playWhenReady and then calling pause() leaves the player as the page leaves it
        // when it pauses before the clip is ready.
        player.playWhenReady = true
        player.pause()
        // A fresh false flag is passed as the state; only the player's playWhenReady is checked
        // afterwards.
        PlaybackReadyListener(player, mutableStateOf(false)).onPlaybackStateChanged(Player.STATE_READY)
        // The ready event leaves playWhenReady false while the page is paused; the message is
        // printed only on failure.
        assertFalse("the clip plays behind the paused page", player.playWhenReady)
        player.release()
    }

    @Test
    fun aClipStillLoadingWhenThePageIsLeftPlaysOnItsReturn() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        val intent = Intent(app, TemplatePreviewActivity::class.java)
            .putExtra("extra_template_preview_templates_json", """[{"uniqueId":"a","title":"A","detailVideoUrl":"file:///missing/a.mp4"}]""")
        val controller = Robolectric.buildActivity(TemplatePreviewActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search for the first PlayerView in the window, giving null if there is none.
        fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // This is the player attached to the page's PlayerView, the one the pause and resume act
        // on.
        val preview = find(controller.get().window.decorView)!!.player!!
        // the user leaves while the clip still loads, and comes back
        controller.pause()
        // pause() clears playWhenReady even though the clip has not started.
        assertFalse(preview.playWhenReady)
        controller.resume()
        // The resume turns playWhenReady back on, so the clip plays once it is ready.
        assertTrue("the clip stays stopped after the resume", preview.playWhenReady)
        controller.pause().stop().destroy()
        // Draining the looper after destroy runs the work the teardown queued before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
