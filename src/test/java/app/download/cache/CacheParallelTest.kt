package app.download.cache

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import android.net.Uri
import app.datasource.OkHttpDataSourceProvider
import app.ui2.DeferredProvider
import app.ui2.DiskCacheEditor
import cacheutil.CacheUtils
import com.sun.net.httpserver.HttpServer
import downloader.core.CacheHolder
import downloader.core.DownloadListener
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The download engine's ranges: a user cancel drops what was cached under the task id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheParallelTest {

    private val media = ByteArray(1000) { it.toByte() }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/media.mp4") { ex ->
            ex.sendResponseHeaders(200, media.size.toLong())
            ex.responseBody.use { it.write(media) }
        }
        start()
    }

    private val dir = Files.createTempDirectory("cache-parallel").toFile()

    private val cache = SimpleCache(File(dir, "cache"), NoOpCacheEvictor())

    private val holder = CacheHolder(cache, OkHttpDataSourceProvider(RuntimeEnvironment.getApplication(), OkHttpClient()), CacheKeyFactory.DEFAULT)

    private val url = "http://127.0.0.1:${server.address.port}/media.mp4"

    private fun task(listener: DownloadListener?) =
        DownloadTaskInfo(holder, url, "task-1", DownloadConfig(1), 1000L, DiskCacheEditor(DeferredProvider(File(dir, "out.mp4"), 0)), listener, null, null)

    @After
    fun stop() {
        cache.release()
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun aUserCancelOfAResumedDownloadDropsWhatWasCached() {
        // An earlier, paused run of the task left its first 400 bytes in the cache.
        val spec = DataSpec.Builder().setUri(Uri.parse(url)).setPosition(0L).setLength(400L).setKey("task-1").build()
        CacheWriter(holder.dataSourceFactory.createDataSource(), spec, null, null).cache()
        assertEquals(400L, CacheUtils.getCachedBytes(cache, "task-1"))

        // The user cancels it as DownloadMedia3.cancelTasks does, without keeping the files.
        val info = task(null)
        info.removeFiles = true
        info.cancelled = true
        var cancelled = false
        runBlocking {
            try {
                info.download()
            } catch (e: CancellationException) {
                cancelled = true
            }
        }
        assertTrue(cancelled)
        assertEquals(0L, CacheUtils.getCachedBytes(cache, "task-1"))
    }
}
