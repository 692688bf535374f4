/*
 * Carries one download's inputs and mutable state through MediaXDownloaderCore. download() runs
 * cacheParallel inside a coroutine scope, which caches byte ranges with cacheRange, one
 * CacheWriter each. copyToOutput then streams the cached data, looked up by taskId, into the
 * CacheEditor. The cancel flags, the writer list and the progress fields are shared by the range
 * workers, the progress code and whoever cancels, hence the volatile flags and concurrent
 * collections.
 */
package app.download.cache

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import cacheutil.CacheUtils
import download.progress.SpecProgressInfo
import downloader.core.CacheHolder
import downloader.core.DownloadListener
import downloader.core.ProgressTimer
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import re.Logger
import result.CacheResult
import app.ui2.CacheEditor

/**
 * One running download of MediaXDownloaderCore: the link is cached in byte ranges under its task
 * id (cacheParallel), then copied from the cache to the output target. It also holds the state
 * that the progress reports and a cancel work on.
 */
class DownloadTaskInfo(
    val cacheManager: CacheHolder,
    @JvmField val uriString: String,
    @JvmField val taskId: String,
    val config: DownloadConfig,
    @JvmField val estimateContentLength: Long,
    val outputTarget: CacheEditor,
    @JvmField val listener: DownloadListener?,
    val logger: Logger?,
    val headers: Map<String, String>?,
) {
    /** Attempts per range before its failure is reported. */
    @JvmField
    val maxRetries = 3

    /** Set when the task is cancelled; writers started afterwards are cancelled at once. */
    @JvmField
    @Volatile
    var canceled = false

    /** Set with a cancel that also drops what was cached so far. */
    @Volatile
    var removeFiles = false

    /** One writer per range while the ranges are being cached. */
    val cacheWriters: MutableList<CacheWriter> = CopyOnWriteArrayList()

    var rangeJobs: List<Deferred<Unit>>? = null

    // Progress, read and written by ProgressReporter and ProgressUpdater.
    @JvmField
    var bytesDownloaded = 0L

    @JvmField
    var speed = 0L

    @JvmField
    val progressTimer = ProgressTimer()

    /**
     * A concurrent map, because progress entries can be written from several ranges at once.
     */
    @JvmField
    val progressMap = ConcurrentHashMap<Int, SpecProgressInfo>()

    val downloadUrl: String
        get() = uriString

    val downloadListener: DownloadListener?
        get() = listener

    val contentLength: Long
        get() = estimateContentLength

    /**
     * Writes go to the volatile canceled field, so a cancel set here is seen by the retry check in
     * cacheRange.
     */
    var cancelled: Boolean
        get() = canceled
        set(value) {
            canceled = value
        }

    val isCancelRequested: Boolean
        get() = canceled

    /**
     * True only for a cancel that also removes files; a plain cancel leaves it false.
     */
    val isUserCancelled: Boolean
        get() = removeFiles

    /** The writers that a cancel stops. */
    val requests: List<CacheWriter>
        get() = cacheWriters

    /**
     * coroutineScope returns only after every child coroutine that cacheParallel starts has
     * finished, and a failing child cancels the others.
     */
    suspend fun download(): CacheResult = coroutineScope {
        cacheParallel(this@DownloadTaskInfo)
    }

    companion object {
        /**
         * Caches one range, trying again after an I/O failure until maxRetries attempts have
         * failed. A cancel (InterruptedIOException) is never retried. Blocks the calling thread.
         */
        fun cacheRange(cacheWriter: CacheWriter, info: DownloadTaskInfo) {
            // With maxRetries at 3, attempts 1 and 2 fail, are logged as warnings and are retried.
            // Attempt 3 fails, and 3 >= 3 rethrows, so cache() runs at most three times.
            var attempt = 1
            while (true) {
                info.logger?.logDebug { RetryStartMessage(attempt, info).invoke().toString() }
                try {
                    cacheWriter.cache()
                    info.logger?.logDebug { RetrySuccessMessage(attempt, info).invoke().toString() }
                    return
                } catch (e: InterruptedIOException) {
                    // Caught before the IOException branch, which would otherwise catch it as a
                    // subclass and retry.
                    throw e
                } catch (e: IOException) {
                    // A failure after canceled is set is not retried either, even when it is not
                    // an InterruptedIOException.
                    if (info.canceled || attempt >= info.maxRetries) {
                        throw e
                    }
                    info.logger?.logWarning { RetryFailedMessage(attempt, info).invoke().toString() }
                    attempt++
                }
            }
        }

        /**
         * Copies the cached resource to the output target and returns the number of bytes
         * written. The target is then finished (abort clears its pending state), and the cached
         * copy is dropped, since the file now lives at its destination.
         */
        fun copyToOutput(info: DownloadTaskInfo, url: String, outputTarget: CacheEditor): Long {
            val dataSource = info.cacheManager.dataSourceFactory.createDataSource()
            // Keying by taskId reads back the entries written under the same key while caching,
            // whatever the URL.
            val spec = DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setHttpRequestHeaders(info.headers ?: emptyMap())
                .setKey(info.taskId)
                .build()
            var written = 0L
            outputTarget.getOutputStream().use { output ->
                try {
                    dataSource.open(spec)
                    // Up to 64 KiB is read per pass. A read may return fewer bytes, and only that
                    // count is written.
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = dataSource.read(buffer, 0, buffer.size)
                        if (read == C.RESULT_END_OF_INPUT) {
                            break
                        }
                        output.write(buffer, 0, read)
                        written += read
                    }
                } finally {
                    // The data source is closed here even when open or read throws; the output
                    // stream is closed by use.
                    dataSource.close()
                }
            }
            // Reached only when the copy succeeded. An exception skips abort and cache removal and
            // propagates to the caller.
            outputTarget.abort()
            CacheUtils.removeResource(info.cacheManager.cache, info.taskId)
            // written counts bytes, so an empty resource returns 0.
            return written
        }
    }
}
