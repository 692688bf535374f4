/*
 * Starts the story helper without the activity path: it initialises the app context holder and
 * Firebase by hand, points BackendApi and the parse URL at a local server, loads a detection
 * config with one active Server entry, and fires PREPARE on a ParserStateListener. The server
 * answers the story-link request with a post link, records result bodies and returns one image for
 * anything else. The test then idles the main looper until AdStateHolder.state leaves null or 20
 * seconds pass.
 */
package story.network

import android.os.Looper
import app.config3.AppConfig
import app.config3.InsDetectHelper
import app.init2.ParserStateListener
import app.state4.AdStateHolder
import app.status.DownloadStatus
import backend.BackendApi
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.ParserState

/** The story helper, once its config opens it: fetches a link from the backend, parses it, reports the post, and ends in SUCCESS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryHelperTest {

    private val reports = Collections.synchronizedList(ArrayList<String>())

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            val sent = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = when {
                path.endsWith("vip_story/getStoryUrl") -> "{\"code\":2000,\"data\":{\"url\":\"https://www.instagram.com/p/HelperPost1/\"}}"
                path.endsWith("vip_story/postResult") -> { reports.add(sent); "{\"code\":2000}" }
                else -> "{\"mediaList\":[{\"mediaType\":\"image\",\"contentUrl\":\"http://127.0.0.1/s.jpg\"}]}"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        // A delay of 0 frees the port at once; each test instance builds its own server in the
        // field initialiser.
        server.stop(0)
        AdStateHolder.state = null
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun theOpenedHelperReportsTheParsedStoryLink() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        BackendApi.baseUrl = "http://127.0.0.1:${server.address.port}/"
        AppConfig.instance.parseUrl = "http://127.0.0.1:${server.address.port}/v1/ins_parse/app"
        InsDetectHelper.initConfig("{\"mainConfigList\":[{\"type\":\"Server\",\"active\":true}]}")

        ParserStateListener().onStateChanged(ParserState.PREPARE)
        val until = System.currentTimeMillis() + 20_000
        // The helper starts once the remote config's fetch completes, which the main looper tells.
        while (AdStateHolder.state == null && System.currentTimeMillis() < until) {
            // idle() runs only the tasks already due without advancing fake time; the 50 ms sleep
            // gives the server and network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The single report must carry result 1 and the link that getStoryUrl returned, so the
        // reported link is the one that was fetched.
        assertEquals(DownloadStatus.SUCCESS, AdStateHolder.state)
        assertEquals(1, reports.size)
        assertTrue(reports[0], reports[0].contains("\"result\":1") && reports[0].contains("HelperPost1"))
    }
}
