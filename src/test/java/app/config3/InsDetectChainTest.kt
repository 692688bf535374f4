/*
 * Checks Instagram link parsing against a local HTTP server instead of the real parse host. The
 * server offers two paths: one answers with a valid post of two images, the other with JSON cut
 * off after its first key. Each test points AppConfig.instance.parseUrl at one of them. After each
 * test, @After stops the server and restores the crash handler and the parseUrl that were there
 * when the instance was made.
 */
package app.config3

import app.ins.parse.InsParser
import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.ParseCallback
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An Instagram post link goes to the app's no-login chain, whose server parse answers from this machine; another site's link does not; a server answer that is not JSON fails at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsDetectChainTest {

    /**
     * Port 0 lets the system pick a free port. JUnit makes a new instance for each test, so each
     * test gets its own server, which stop shuts down.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The two mediaList entries are what the first test expects to arrive as two nodes.
        createContext("/v1/ins_parse/app") { ex ->
            val body = "{\"userName\":\"u\",\"mediaList\":[{\"mediaType\":\"image\",\"contentUrl\":\"http://127.0.0.1/a.jpg\"},{\"mediaType\":\"image\",\"contentUrl\":\"http://127.0.0.1/b.jpg\"}]}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // This body ends after "userName": and is not valid JSON. The second test's parseUrl
        // points here.
        createContext("/broken/v1/ins_parse/app") { ex ->
            val body = "{\"userName\":".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Read when the instance is made, before any test changes it, so stop can put the original
     * value back.
     */
    private val parseUrl = AppConfig.instance.parseUrl

    @After
    fun stop() {
        server.stop(0)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        AppConfig.instance.parseUrl = parseUrl
    }

    @Test
    fun aPostLinkIsParsedByTheDefaultChain() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AppConfig.instance.parseUrl = "http://127.0.0.1:${server.address.port}/v1/ins_parse/app"
        val link = "https://www.instagram.com/p/ChainPost1/?igsh=x"
        // The /p/ link with a query string counts as a shortcode link; the TikTok video link does
        // not.
        assertTrue(InstagramLinkParser.isShortcodeUrl(link))
        assertFalse(InstagramLinkParser.isShortcodeUrl("https://www.tiktok.com/@someone/video/123"))

        // The default config is loaded first; buildSourceBundle is then expected to return a
        // bundle, and the !! fails the test if it does not.
        InsDetectHelper.initConfig(InsDetectHelper.DEFAULT_CONFIG)
        // -1 means no callback ran. The assertion follows runParse directly, so it only passes if
        // a callback ran before runParse returned, and -1 shows when none did.
        var nodes = -1
        InsDetectHelper.buildSourceBundle()!!.runParse(ParseInfo(link), object : ParseCallback<ParseResult<InsPostData>> {
            override fun onSuccess(data: ParseResult<InsPostData>, failProcessList: List<ParseProcessItem>, successProcessList: ArrayList<ParseProcessItem>) {
                // A success whose data or nodes are null counts as 0, the same as a failure.
                nodes = data.data?.nodes?.size ?: 0
            }

            override fun onFailure(failProcessList: ArrayList<ParseProcessItem>) {
                nodes = 0
            }
        })
        // 2 matches the two mediaList entries served by the local server.
        assertEquals(2, nodes)
    }

    @Test
    fun aServerAnswerThatIsNotJsonFailsWithoutWaitingForTheTimeout() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        AppConfig.instance.parseUrl = "http://127.0.0.1:${server.address.port}/broken/v1/ins_parse/app"
        // The parse runs synchronously against the truncated body; 9902 is the code the result
        // must carry.
        val result = InsParser.requestPostData("https://www.instagram.com/p/BrokenPost/", 404, 0, 1, "")
        assertEquals(9902, result.code)
    }
}
