/*
 * Checks that the transparent purchase host finishes during its own setup when its intent names no
 * product, so isFinishing is already true without advancing the looper. The app context holder and
 * the utility library are initialised first.
 */
package selnevia.instagram.video.downloader.photo.floating

import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseTransparentActivityTest {

    @Test
    fun withNoProductToBuyTheHostClosesAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        val activity = Robolectric.buildActivity(PurchaseTransparentActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
