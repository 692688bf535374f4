/*
 * Checks that shared links with a closing slash or an igsh query are still classed as post, reel
 * or story by the link parser. It also checks that a no-login dispatcher built over an empty list
 * accepts each of these kinds except stories.
 */
package app.instagram.parse

import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.ParseInfo
import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Post, reel and story links as shared (a closing slash, an `?igsh=`) are seen as their kind; the client no-login parsers take posts and reels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeNoLoginDispatcherTest {

    @Test
    fun sharedPostAndReelLinksGoToTheClientParsers() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // The dispatcher gets an empty list, yet posts and reels are still expected to be
        // supported, so supports rests on the link alone.
        val client = NativeNoLoginDispatcher(emptyList())
        for ((link, kind) in listOf("p/AAA111/" to "post", "reel/BBB222/?igsh=x" to "reel", "stories/anna/3456789012/?igsh=x" to "story", "p/AAA111/?igsh=x" to "post")) {
            val url = "https://www.instagram.com/$link"
            assertEquals(url, kind, InstagramLinkParser.detectLinkType(url))
            // The expected answer comes from the kind: a story gives false and the rest give true,
            // so reel/BBB222/?igsh=x expects true.
            assertEquals(url, kind != "story", client.supports(ParseInfo(url)))
        }
    }
}
