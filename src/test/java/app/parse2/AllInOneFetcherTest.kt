/*
 * Runs AllInOneFetcher on a pin link, with a parse chain set in remote config whose one step loads
 * a local script file. The script builds its JSON from atlasJsInput, so the returned media url
 * shows the link was passed in. The parser singleton is cleared before the fetch and after the
 * test, so the chain is read fresh.
 */
package app.parse2

import app.ixvevex.parser.IxveVexParser
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A link of another site parsed by the JS chain of remote config, run by the bundled chain builder and modules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllInOneFetcherTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun reset() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // Clearing the singleton keeps later tests from reusing a parser built over this test's
        // chain.
        IxveVexParser.instance = null
    }

    @Test
    fun remoteParserScriptGivesThePostOfAPinterestLink() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // The remote config manager that App's start sets up.
        if (RemoteConfigState.manager == null) RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        val script = File.createTempFile("pin-parser", ".js").apply {
            // The script's result is the JSON string it evaluates to; the single variant's
            // resourceUrl becomes the node's mediaUrl.
            writeText("""JSON.stringify({author: "pinner", variants: [{entity: {mediaType: "image", resourceUrl: atlasJsInput + "full.jpg"}}]});""")
        }
        // Only the chain comes from remote config: the chain builder and the modules are the app's own.
        FirebaseRemoteConfig.getInstance().setValues(mapOf(
            "media_saver_js_parse_chain" to """{"primary":[{"name":"pin1","supportType":"PIN-POST","timeout":10,"uri":"file://${script.absolutePath}"}]}""",
        ))
        IxveVexParser.instance = null
        val link = "https://www.pinterest.com/pin/1/"
        val result = AllInOneFetcher().fetch(link)
        assertEquals(2000, result.code)
        assertEquals(link + "full.jpg", result.data!!.nodes!!.single().mediaUrl)
    }
}
