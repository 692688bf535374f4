/*
 * Starts InsWebViewActivity the way another screen does. A plain Activity calls
 * InsWebViewActivity.start, and the intent it started is taken from the caller's shadow and used
 * to build the web screen. Each test then finds the single WebLinkFragment the screen adds and
 * checks its arguments, its WebView's settings, or that it survives a recreate. AppContextHolder
 * and Firebase are started before each test, and the crash handler is put back after it.
 */
package selnevia.instagram.video.downloader.photo.ui.web

import android.app.Activity
import android.os.Looper
import app.unique.UniqueIdHelper
import app.web.browser.WebLinkFragment
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsWebViewActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun anEventPageOpensWithTheAdvertisingIdInPlaceOfEveryGaid() {
        // The advertising id is set before start() builds the link, so each {gaid} becomes ad-1.
        UniqueIdHelper.advertId = "ad-1"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // {gaid} appears twice, in g and in h, to show that every occurrence is replaced and not
        // just the first.
        InsWebViewActivity.start(caller, "https://app.example/event?g={gaid}&h={gaid}", "web_page")
        val screen = Robolectric.buildActivity(InsWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<WebLinkFragment>().single()
        // Both placeholders are replaced, and the link and the page name reach the fragment's
        // arguments under link_url and page_name.
        assertEquals("https://app.example/event?g=ad-1&h=ad-1", page.requireArguments().getString("link_url"))
        assertEquals("web_page", page.requireArguments().getString("page_name"))
    }

    @Test
    fun aLinkForANewWindowOpensInThePageAsThePageMakesNoNewWindows() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        InsWebViewActivity.start(caller, "https://app.example/terms", "web_page")
        val screen = Robolectric.buildActivity(InsWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<WebLinkFragment>().single()
        // With supportMultipleWindows false, a link asking for a new window loads in the same
        // WebView instead of opening another.
        assertFalse(page.webView!!.settings.supportMultipleWindows())
    }

    @Test
    fun aRecreatedScreenKeepsItsPageAndTheBackArrowUsesIt() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        InsWebViewActivity.start(caller, "https://app.example/terms", "web_page")
        val controller = Robolectric.buildActivity(InsWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // recreate() destroys the screen and builds a new one from its saved state, returning the
        // new activity.
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the recreate left a second copy of the fragment.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<WebLinkFragment>().single()
        // The restored fragment's view is attached to the window, so the fragment is shown and not
        // only held by the manager.
        assertTrue(page.requireView().isAttachedToWindow)
        // The screen's webFragment points at the restored fragment, not at one from before the
        // recreate.
        assertSame(page, screen.webFragment.value)
    }
}
