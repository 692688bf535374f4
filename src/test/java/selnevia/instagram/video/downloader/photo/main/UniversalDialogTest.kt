/*
 * Checks the home's remote-config dialog, with a local HTTP server serving both its image and the
 * questionnaire JSON. Remote config is set to one dialog entry, and the launcher leads to a home
 * that downloads the image into the cache. A later home start shows the dialog; its button opens
 * the questionnaire page, which fetches the served file; a third start on the same day shows
 * nothing new. A second test checks that a link naming an app page opens that page. reset() runs
 * both before and after each test because the tap throttle, the remote value and the questionnaire
 * host outlive a test.
 */
package selnevia.instagram.video.downloader.photo.main

import android.content.Intent
import android.os.Looper
import com.android.now.questionnaire.ui.QuestionnaireActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import questionnaire.QuestionnaireLoader
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import ui.util.ViewUtils
import universal.DateUtil
import unnamed.UniversalDialog

/** The remote universal dialog on the home (its route to the questionnaire). */
@RunWith(RobolectricTestRunner::class)
class UniversalDialogTest {
    /**
     * The host as it was before any test changed it, so reset() can put it back.
     */
    private val defaultQuestionnaires = QuestionnaireLoader.baseUrl

    /** The last tap's time of the tap throttle lives in the process, as do the dialog's setting and the questionnaires' host; App's start installs a crash handler that exits the JVM. */
    @Before
    @After
    fun reset() {
        // Zero makes the last tap long past, so the first tap of a test is never swallowed by the
        // throttle.
        ViewUtils.lastClickTime = 0L
        FirebaseRemoteConfig.getInstance().setValues(mapOf("universal_dialog_info" to ""))
        QuestionnaireLoader.baseUrl = defaultQuestionnaires
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }

    /** The universal dialogs shown so far (the home may show its own dialogs too). */
    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<UniversalDialog>()

    /**
     * Runs up to seconds × 10 rounds of 100 ms looper time, with a 50 ms real pause each, and
     * returns the first non-null result of done. For example, waitFor(10) checks 100 times, then
     * once more, before giving up with null.
     */
    private fun <T> waitFor(seconds: Int, done: () -> T?): T? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun aRemoteDialogShowsOnTheHomeOncePerDayAndItsButtonOpensTheQuestionnaire() {
        val asked = Collections.synchronizedList(ArrayList<String>())
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records every requested path; a path ending in .png gets 4096 bytes, and any other path
        // gets a one-questionnaire JSON.
        server.createContext("/") { ex ->
            asked += ex.requestURI.path
            val body = if (ex.requestURI.path.endsWith(".png")) ByteArray(4096) { it.toByte() }
            else """{"id":"q1","title":"Tell us","subTitle":"","questions":[]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val host = "http://127.0.0.1:${server.address.port}"
            QuestionnaireLoader.baseUrl = "$host/questionnaires/"
            val link = "$host/questionnaires/q1.json"
            FirebaseRemoteConfig.getInstance().setValues(mapOf("universal_dialog_info" to
                """[{"isOpen":true,"dialogName":"survey","isShowClose":true,"beginTime":"${DateUtil.currentDate()}","continueDay":1,
                "showTimesPerDay":1,"imageUrl":"$host/bg.png","btnText":"go","linkInfo":{"type":"native","link":"$link"}}]"""))
            // From the launcher to the home, which first downloads the dialog's image.
            Robolectric.buildActivity(StartupActivity::class.java).setup()
            val app = RuntimeEnvironment.getApplication()
            // nextStartedActivity removes each intent it returns, so other pages started along the
            // way are passed over until the home's intent appears; the !! fails if none comes
            // within 60 s.
            val home = waitFor(60) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }!!
            Robolectric.buildActivity(MainActivity::class.java, home).setup()
            // The image counts as downloaded once the cached file holds more than 100 of the 4096
            // served bytes.
            assertNotNull(waitFor(10) { File(app.cacheDir, "bg.png").takeIf { it.length() > 100 } })
            // The next start of the home shows it.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // single() also asserts that exactly one universal dialog has been shown across all
            // the starts so far.
            val dialog = shown().single()
            assertTrue(dialog.isShowing)
            dialog.binding.tvConfirm.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(QuestionnaireActivity::class.java.name, opened.component?.className)
            Robolectric.buildActivity(QuestionnaireActivity::class.java, opened).setup()
            // The questionnaire page is built from the intent the button sent, and the server must
            // then see the request for q1.json under the configured base URL.
            assertNotNull(waitFor(10) { asked.takeIf { "/questionnaires/q1.json" in it } })
            // Once a day: a later start today shows no dialog.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Only runs the looper for about a second; the lambda returns null, so it never stops
            // early.
            waitFor(1) { null }
            // Still just the first dialog: the showTimesPerDay of 1 was already used earlier
            // today.
            assertEquals(listOf(dialog), shown())
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun aLinkToAnAppPageOpensItFromTheHome() {
        // A link that names an app page instead of a URL; the entry sets only the fields this case
        // needs.
        FirebaseRemoteConfig.getInstance().setValues(mapOf("universal_dialog_info" to
            """[{"isOpen":true,"btnText":"go","linkInfo":{"type":"native","link":"download_history"}}]"""))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1) { null } // a user's tap comes later than the throttle's half second
        shown().single().binding.tvConfirm.performClick()
        assertEquals(DownloadHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
