/*
 * Taps two views of SubscriptionActivity: the cancel text must fire an ACTION_VIEW for the Play
 * subscriptions page of this package, and the title must finish the activity. The throttle's
 * shared timestamp is zeroed and the main looper is advanced one second before each tap, so
 * neither click falls inside the throttle window.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import instagram.video.downloader.story.saver.ig.R
import org.junit.Assert.assertEquals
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
class SubscriptionActivityTest {

    @Test
    fun cancelOpensThePlaySubscriptionsPageAndTheTitleCloses() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // clicks are throttled to one each 500 ms of uptime; the last click time is shared by the whole
        // process (earlier tests clicked at a later uptime than this test's clock shows)
        ThemeUtils.lastTimestamp = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.tvCancelSubscription).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected link is built from activity.packageName, so the check holds for whatever
        // application id the build uses.
        assertEquals("https://play.google.com/store/account/subscriptions?package=${activity.packageName}", opened.dataString)
        // Another second of uptime puts the title tap more than 500 ms after the cancel tap, so
        // the throttle lets it through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.tvTitle).performClick()
        assertTrue(activity.isFinishing)
    }
}
