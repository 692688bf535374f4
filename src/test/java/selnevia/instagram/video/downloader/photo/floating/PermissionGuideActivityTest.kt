/*
 * Checks that the permission guide closes itself after five seconds of main-looper time. After 4 s
 * it must still be open; after 2 s more, 6 s in all, it must be finishing. The app context holder
 * and the utility library are initialised on the test application before the activity is built.
 */
package selnevia.instagram.video.downloader.photo.floating

import android.os.Looper
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionGuideActivityTest {

    @Test
    fun theOverlayGuideClosesItselfAfterFiveSeconds() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
