package app.enhance

import aigc.create.AigcCreateBannerTest.Companion.failingAiServer
import aigc.create.AigcCreateBannerTest.Companion.startAiCoreAt
import aigccore.AigcFreeTimesTest.Companion.pointRequestsAt
import android.os.Looper
import app.aigc.cache.AigcConfig
import com.android.now.aiservice.MivoViaCore
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase

/** A photo enhance whose task the AI server fails ends with no result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageEnhancerTest {

    private val host = AigcConfig.apiHost
    private val server = failingAiServer()

    @After
    fun reset() {
        pointRequestsAt(host)
        server.stop(0)
        val dao = AigcTaskDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao()
        runBlocking(Dispatchers.IO) {
            dao.observeAllTasks().first().forEach { MivoViaCore.helper.deleteGeneratingProgress(it); dao.deleteTask(it) }
        }
    }

    @Test
    fun aTaskTheServerFailsEndsTheEnhanceWithNoResult() {
        val picture = startAiCoreAt(server)
        val enhance = GlobalScope.async(Dispatchers.IO) { ImageEnhancer.enhance(picture.path, 0, false, null) }
        repeat(300) { if (!enhance.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }
        val ended = enhance.isCompleted
        enhance.cancel()
        assertTrue("the enhance never ends", ended)
        assertNull(runBlocking { enhance.await() })
    }
}
