package app.enhance

import aigccore.AigcAccountHook
import aigccore.AigcFreeTimesTest.Companion.pointRequestsAt
import aigccore.AigcLogHook
import aigccore.AigcNetworkHook
import aigccore.AigcStatusHook
import aigccore.AigcTaskStore
import aigcnet.AigcHttpClient
import aisdk.AiCoreConfig
import aisdk.AiCoreOptions
import android.graphics.Bitmap
import android.os.Looper
import app.aigc.cache.AigcConfig
import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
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
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("/s3/upload") -> """{"msg":"ok","code":200,"data":"aishared/a.png"}"""
                path.endsWith("/task/submit") -> """{"data":{"is_succeed":true,"task_id":"s1"}}"""
                else -> """{"data":{"status":"failed"}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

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
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        Utils.init(app)
        pointRequestsAt("http://127.0.0.1:${server.address.port}")
        if (!MivoViaCore.isInitialized()) MivoViaCore.init(AiCoreConfig(AigcConfig.getApiHost(), AigcHttpClient(), AigcTaskStore(AigcTaskDatabase.getInstance(app).taskDao()),
            AigcStatusHook(), AigcLogHook(), AigcAccountHook(), AigcNetworkHook(), AiCoreOptions()))
        val picture = File(app.cacheDir, "e.png").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val enhance = GlobalScope.async(Dispatchers.IO) { ImageEnhancer.enhance(picture.path, 0, false, null) }
        repeat(300) { if (!enhance.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }
        val ended = enhance.isCompleted
        enhance.cancel()
        assertTrue("the enhance never ends", ended)
        assertNull(runBlocking { enhance.await() })
    }
}
