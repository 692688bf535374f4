/*
 * Runs the download engine's per-range download against a local HTTP server that serves a fixed
 * 1000-byte body, with a media3 SimpleCache in a temporary folder behind a CacheHolder. Each test
 * builds a DownloadTaskInfo for the same url and task id through task(), so bytes written earlier
 * under the key "task-1" are the ones the task later finds. One test seeds the cache and then
 * cancels. The other feeds a ProgressReporter directly and counts statistics callbacks. stop()
 * releases the cache before deleting its folder, then shuts the server down.
 */
package app.download.cache

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import android.net.Uri
import app.datasource.OkHttpDataSourceProvider
import app.ui2.CacheEditor
import app.ui2.DeferredProvider
import app.ui2.DiskCacheEditor
import cacheutil.CacheUtils
import com.sun.net.httpserver.HttpServer
import download.progress.SpecProgressInfo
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

/** The download engine's ranges: a user cancel drops what was cached under the task id, and steady chunks are reported as they come. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheParallelTest {

    /**
     * Byte i holds i truncated to a byte, giving 1000 bytes; only the size matters to the
     * assertions below.
     */
    private val media = ByteArray(1000) { it.toByte() }

    /**
     * Port 0 lets the OS pick a free port, which the url reads back through server.address; the
     * server is already started when the field is set, before any test runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/media.mp4") { ex ->
            ex.sendResponseHeaders(200, media.size.toLong())
            ex.responseBody.use { it.write(media) }
        }
        start()
    }

    private val dir = Files.createTempDirectory("cache-parallel").toFile()

    /**
     * NoOpCacheEvictor removes no spans, so the cache holds only what was written or dropped by
     * the code under test.
     */
    private val cache = SimpleCache(File(dir, "cache"), NoOpCacheEvictor())

    private val holder = CacheHolder(cache, OkHttpDataSourceProvider(RuntimeEnvironment.getApplication(), OkHttpClient()), CacheKeyFactory.DEFAULT)

    private val url = "http://127.0.0.1:${server.address.port}/media.mp4"

    /**
     * The expected length 1000L equals media.size, and the output file sits in the same temporary
     * folder that stop() deletes.
     */
    private fun task(listener: DownloadListener?) =
        DownloadTaskInfo(holder, url, "task-1", DownloadConfig(1), 1000L, DiskCacheEditor(DeferredProvider(File(dir, "out.mp4"), 0)), listener, null, null)

    @After
    fun stop() {
        // The cache is released before its folder is deleted, so it no longer holds that folder
        // when it is removed.
        cache.release()
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun aUserCancelOfAResumedDownloadDropsWhatWasCached() {
        // An earlier, paused run of the task left its first 400 bytes in the cache.
        val spec = DataSpec.Builder().setUri(Uri.parse(url)).setPosition(0L).setLength(400L).setKey("task-1").build()
        // Writing bytes 0 to 399 under key "task-1" through the holder's data source stands for an
        // earlier paused run, so getCachedBytes reports 400 before the cancel.
        CacheWriter(holder.dataSourceFactory.createDataSource(), spec, null, null).cache()
        assertEquals(400L, CacheUtils.getCachedBytes(cache, "task-1"))

        // The user cancels it as DownloadMedia3.cancelTasks does, without keeping the files.
        val info = task(null)
        // Both flags are set before download() is called, so the cancel is already in place when
        // the task begins.
        info.removeFiles = true
        info.cancelled = true
        var cancelled = false
        // runBlocking gives download() a coroutine to run in, and the CancellationException it
        // throws on the cancel is caught so the test can assert it happened instead of failing.
        runBlocking {
            try {
                info.download()
            } catch (e: CancellationException) {
                cancelled = true
            }
        }
        assertTrue(cancelled)
        // With removeFiles set, the cancel leaves nothing cached under the task id: 400 bytes
        // before, 0 after.
        assertEquals(0L, CacheUtils.getCachedBytes(cache, "task-1"))
    }

    @Test
    fun chunksLessThan50MsApartAreStillReportedEvery50Ms() {
        var reports = 0
        val info = task(object : DownloadListener {
            override fun onStarted(taskId: String, url: String) {}
            override fun onCompleted(taskId: String, url: String) {}
            override fun onStatistics(cost: Long, speed: Long, totalBytes: Long, id: Long, taskId: String, url: String, specProgress: Map<Int, SpecProgressInfo>) {
                reports++
            }
            override fun onCacheResult(taskId: String, url: String, id: Long, downloadType: CacheEditor, duplicate: Boolean) {}
            override fun onError(taskId: String, url: String, error: Throwable) {}
            override fun onRetry(round: Int, taskId: String, url: String, willRetry: Boolean) {}
            override fun onProgress(progress: Int, taskId: String, url: String, writtenBytes: Long) {}
        })
        val reporter = ProgressReporter(info, 0, 1, 1000L)
        // 30 chunks of 10 bytes, 10 ms apart: some 300 ms of steady data, the spec not yet complete.
        for (chunk in 1..30) {
            // Each call passes the total 1000, the bytes so far (10, 20, up to 300) and the chunk
            // of 10, so the spec never reaches its total inside the loop.
            reporter.onProgress(1000L, chunk * 10L, 10L)
            Thread.sleep(10)
        }
        // The 30 chunks span about 300 ms, which is some 6 reports at one every 50 ms; requiring
        // at least 3 leaves room for sleep jitter.
        assertTrue("reports: $reports", reports >= 3)
    }
}
