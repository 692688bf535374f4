package aigccore

import app.aigc.AigcRequestFactory
import app.aigc.AigcTemplateType
import app.aigc.HttpConfigSupplier
import app.aigc.cache.AigcConfig
import app.aigc.cache.AssetsInitMessage
import app.aigc2.AesHelper
import app.core.appDataStore2
import androidx.datastore.preferences.core.edit
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import mivovia.service.ServiceLocator
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

/** The AI start brings the free times from the AI server; an image use counts them down. */
@RunWith(RobolectricTestRunner::class)
class AigcFreeTimesTest {

    companion object {
        private lateinit var server: HttpServer
        private val host = AigcConfig.apiHost

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/aiplatform/v1/ai/material/extra/info") { exchange ->
                val info = """{"image_free_times_left":7,"video_free_times_left":4}"""
                val body = JSONObject().put("data", AesHelper.encrypt(info)).toString().toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            pointRequestsAt("http://127.0.0.1:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            pointRequestsAt(host)
            server.stop(0)
        }

        /** The requests and the AI core's uploader read the host once per process, at the first (an earlier test's may have read another; the uploader is built anew at its next use); AigcCreateBannerTest and ImageEnhancerTest point them too. */
        fun pointRequestsAt(apiHost: String) {
            AigcConfig.apiHost = apiHost
            val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
            value.set(AigcRequestFactory.endpointLazy, apiHost)
            value.set(AigcRequestFactory.requestFactoryLazy, HttpConfigSupplier(0).invoke())
            val uploader = ServiceLocator::class.java.getDeclaredField("secondaryService").apply { isAccessible = true }.get(ServiceLocator)
            Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("initializer").apply { isAccessible = true }.set(uploader, AssetsInitMessage(2))
            value.set(uploader, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    /** Other tests of the same process see no free times (the stored ones go once written) and not the crash handler of App's start, which exits the JVM (they get one that prints the crash). */
    @After
    fun forget() = runBlocking {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        val store = AppContextHolder.appContext.appDataStore2
        withTimeoutOrNull(5_000) { store.data.first { it[AigcUserAssetsSync.EXTRA_INFO_KEY]?.contains("\"image_free_times_left\":6") == true } }
        store.edit { it.remove(AigcUserAssetsSync.EXTRA_INFO_KEY) }
        AigcUserAssetsSync.extraInfoFlow.value = null
    }

    @Test
    fun theStartFetchesTheFreeTimesAndAnImageUseCountsThemDown() {
        AigcUserAssetsSync.extraInfoFlow.value = null
        runBlocking { AigcStartJob(2, null).invoke(this) }
        assertEquals(7, AigcUserAssetsSync.extraInfoState.value?.imageFreeTimesLeft)

        AigcUserAssetsSync.consumeFreeTimes(AigcTemplateType.ImageToImage.apiTemplateType)
        assertEquals(6, AigcUserAssetsSync.extraInfoState.value?.imageFreeTimesLeft)
        assertEquals(4, AigcUserAssetsSync.extraInfoState.value?.videoFreeTimesLeft)
    }
}
