/*
 * Opens the browser on a post link and calls its WebView client's page callbacks by hand. Through
 * the shadow WebView, it checks that the last script run is the bundled asset: ready.min.js once a
 * page starts, and detect_ins.js once browserJsHolder loads the local scripts. It also checks that
 * the download icon is handed over as a data URI.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A browser page, without remote scripts, gets the bundled page-start and detect scripts, as a device's WebView callbacks ask. */
@RunWith(RobolectricTestRunner::class)
class BrowserPageScriptsTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @Test
    fun aStartedPageGetsTheBundledScripts() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://www.instagram.com/p/C1a2b3c4d5e/"
        val open = Intent(app, BrowserActivity::class.java).putExtra("from_key", "main_menu_ig").putExtra("load_url_key", url)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, open).setup().get()
        val webView = browser.webView!!
        val page = shadowOf(webView)
        // Reads a bundled script from assets/js to serve as the expected text.
        fun asset(name: String) = String(app.assets.open("js/$name").readBytes())
        // Runs the action, then polls for up to 50 rounds of 100 ms. A null script, or one that
        // starts with the parseHomeOrPostHtml call, keeps it waiting, because that call is not one
        // of the scripts under test. After the last round the last script is returned anyway.
        fun lastScriptAfter(run: () -> Unit): String? {
            run()
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (page.lastEvaluatedJavascript?.startsWith("(function() { ADAPTATION_HOLDER.parseHomeOrPostHtml") == false) return page.lastEvaluatedJavascript
                Thread.sleep(20)
            }
            return page.lastEvaluatedJavascript
        }

        assertEquals(asset("ready.min.js"), lastScriptAfter { page.webViewClient.onPageStarted(webView, url, null) })
        // The page finishes before the local scripts are loaded, in the same order as the
        // callbacks come on a device.
        page.webViewClient.onPageFinished(webView, url)
        assertEquals(asset("detect_ins.js"), lastScriptAfter { browser.browserJsHolder.loadLocalJsFile() })
        assertTrue(browser.browserJsHolder.getDlImage().startsWith("data:image/"))
    }
}
