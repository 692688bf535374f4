/*
 * Runs ImageEnhancer.enhance against an AI server built to fail tasks, using helpers shared from
 * AigcCreateBannerTest. failingAiServer builds the server, startAiCoreAt points the code at it and
 * gives back a picture, and stopAiServer receives the AigcConfig.apiHost saved before the test.
 * The enhance runs on an IO thread while the test thread pumps the main looper, since
 * Robolectric's main looper only advances when told to.
 */
package app.enhance

import aigc.create.AigcCreateBannerTest.Companion.failingAiServer
import aigc.create.AigcCreateBannerTest.Companion.startAiCoreAt
import aigc.create.AigcCreateBannerTest.Companion.stopAiServer
import android.os.Looper
import app.aigc.cache.AigcConfig
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A photo enhance whose task the AI server fails ends with no result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageEnhancerTest {

    private val host = AigcConfig.apiHost
    private val server = failingAiServer()

    @After
    fun reset() = stopAiServer(server, host)

    @Test
    fun aTaskTheServerFailsEndsTheEnhanceWithNoResult() {
        val picture = startAiCoreAt(server)
        val enhance = GlobalScope.async(Dispatchers.IO) { ImageEnhancer.enhance(picture.path, 0, false, null) }
        // Up to 300 rounds, each moving the main looper 100 ms and sleeping 50 ms of real time:
        // about 15 s of real waiting and 30 s of looper time before giving up.
        repeat(300) { if (!enhance.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }
        val ended = enhance.isCompleted
        // Cancel comes before the asserts so a hung enhance does not keep running past a failed
        // test; once it has ended, cancel changes nothing and await returns its result.
        enhance.cancel()
        assertTrue("the enhance never ends", ended)
        assertNull(runBlocking { enhance.await() })
    }
}
