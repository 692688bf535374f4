/*
 * Runs a cold start through StartupActivity, with remote config read from a properties file and
 * all backend traffic sent to one local server. The companion writes the file and names it in a
 * system property before the class's first test, and clears the property after the class. The
 * server answers the story URL query, records each postResult body, and returns a one-image media
 * list for any other path. The test points BackendApi and the parse URL at the server, creates the
 * activity, and pumps the main looper until AdStateHolder.state is set or 20 s pass. After each
 * test the server stops, the shared state is cleared and a printing crash handler is installed.
 */
package story.network

import android.os.Looper
import app.config3.AppConfig
import app.state4.AdStateHolder
import app.status.DownloadStatus
import backend.BackendApi
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parser.ParserConfig
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/** A cold start whose remote config opens the story helper: the helper parses the story once the config's chains stand, and reports it. */
@RunWith(RobolectricTestRunner::class)
class StoryColdStartTest {

    companion object {
        /** The remote values, given before App's start reads them. */
        @JvmStatic
        @BeforeClass
        fun configFile() {
            // deleteOnExit removes the file when the JVM ends.
            val file = File.createTempFile("story-config", ".properties").apply { deleteOnExit() }
            // Each line is key=JSON. The delays in parser_config are distinct values, 1000 to 4000
            // ms and 500 ms, so the final assertion can tell which field each one reached.
            file.writeText("parser_config={\"isOpen\":true,\"helperStartDelay\":1000,\"helperSuccessDelay\":2000,\"helperFailDelay\":3000,\"parserQueryTimeout\":4000,\"parserQueryInterval\":500}\nins_detect_config={\"mainConfigList\":[{\"type\":\"Server\",\"active\":true}]}\n")
            System.setProperty("firebase.remoteconfig.file", file.path)
        }

        @JvmStatic
        @AfterClass
        fun clearConfigFile() {
            System.clearProperty("firebase.remoteconfig.file")
        }
    }

    private val reports = Collections.synchronizedList(ArrayList<String>())

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One handler serves every path, and the request body is read first so postResult can
        // record it; every answer is a 200.
        createContext("/") { ex ->
            val sent = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = when {
                // The story query returns the post URL, and the report is later checked for its
                // id, ColdStory1.
                ex.requestURI.path.endsWith("vip_story/getStoryUrl") -> "{\"code\":2000,\"data\":{\"url\":\"https://www.instagram.com/p/ColdStory1/\"}}"
                ex.requestURI.path.endsWith("vip_story/postResult") -> { reports.add(sent); "{\"code\":2000}" }
                else -> "{\"mediaList\":[{\"mediaType\":\"image\",\"contentUrl\":\"http://127.0.0.1/s.jpg\"}]}"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        AdStateHolder.state = null
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }

    @Test
    fun theOpenedHelperParsesTheStoryAtAColdStart() {
        BackendApi.baseUrl = "http://127.0.0.1:${server.address.port}/"
        AppConfig.instance.parseUrl = "http://127.0.0.1:${server.address.port}/v1/ins_parse/app"
        // Only create() is called on the startup activity; the rest of the flow is driven by
        // pumping the main looper below.
        Robolectric.buildActivity(StartupActivity::class.java).create()
        // A device's fetch of the remote values takes a while: its completion reaches the main looper later.
        Thread.sleep(1000)
        val until = System.currentTimeMillis() + 20_000
        // Each round moves the looper clock 100 ms and sleeps 50 ms of real time, and the loop
        // ends once a state is set or 20 s of real time have passed.
        while (AdStateHolder.state == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(DownloadStatus.SUCCESS, AdStateHolder.state)
        // Exactly one postResult arrived, and its body carries "result":1 and the story's id.
        assertEquals(1, reports.size)
        assertTrue(reports[0], reports[0].contains("\"result\":1") && reports[0].contains("ColdStory1"))
        // The helper's and the queries' delays are the remote ones.
        assertEquals(ParserConfig(true, ParserConfig.HelperConfig(1000L, 2000L, 3000L), ParserConfig.QueryConfig(4000L, 500L)), ParserConfig.instance)
    }
}
