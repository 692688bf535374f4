/*
 * Downloads media into the shared cache. Each call rejects a uniqueId that is already active,
 * optionally looks up the content length, registers a DownloadTaskInfo, and runs it on the IO
 * dispatcher with at most two downloads at once. The id is unregistered when the call ends, and a
 * failure is either rethrown or turned into null, depending on throwOnError.
 */
package downloader.core

import app.download.cache.DefaultDownloadListener
import app.download.cache.DownloadTaskInfo
import app.core.TaggedLogger
import result.CacheResult
import app.ui2.CacheEditor
import app.download.cache.DownloadConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * 视频/图片下载
 *
 */
class MediaXDownloaderCore(
    okHttpClient: OkHttpClient,
    mediaXCacheSupplier: MediaXCacheSupplier,
) {

    companion object {

        private val mutex = lazy { Mutex() }

    }

    private val defaultListener = DefaultDownloadListener

    private val httpClient = lazy { ContentLengthLoader(okHttpClient) }

    // 进行中的任务，用于拒绝重复提交
    private val activeTasks = ConcurrentHashMap<String, DownloadTaskInfo>()

    private val cacheHolder = lazy { mediaXCacheSupplier.getCacheHolder() }

    // 限制同时执行的下载任务
    private val semaphore = lazy { Semaphore(2) }

    /** The downloads in progress (queued ones included), by their unique id. */
    val runningTasks: Map<String, DownloadTaskInfo>
        get() = activeTasks

    /** The cache the downloads are written to, created on first use. */
    val lazyCacheStore: Lazy<CacheHolder>
        get() = cacheHolder

    /***** 下载 *****/

    suspend fun download(
        url: String,
        uniqueId: String,
        downloadType: CacheEditor,
        descr: DownloadConfig?,
        downloadListener: DownloadListener?,
        throwOnError: Boolean,
        headers: Map<String, String>?,
    ): CacheResult? {
        // Rejects a duplicate early, before the network length lookup. The putIfAbsent below
        // covers two calls that pass this check together.
        activeTasks[uniqueId]?.apply {
            throw error("Duplicate task of $url")
        }
        val mode = descr ?: defaultListener
        // Only a non-default config pays for the length lookup; the default config gets -1,
        // meaning unknown.
        val contentLength = if (mode is DefaultDownloadListener) -1L else {
            val c = httpClient.value
            c.getContentLengthOrUnset(url)
        }
        val downloadTaskInfo = DownloadTaskInfo(
            cacheHolder.value,
            url,
            uniqueId,
            mode,
            contentLength,
            downloadType,
            downloadListener,
            TaggedLogger("MediaXDownloaderCore"),
            headers
        )

        // putIfAbsent returns the entry already stored when another call registered the same id
        // first, and that case throws.
        activeTasks.putIfAbsent(uniqueId, downloadTaskInfo)?.apply {
            throw error("Duplicate task of $url")
        }
        try {
            return withContext(Dispatchers.IO) {
                // A third concurrent call suspends here until a permit frees, while it already
                // counts as active.
                semaphore.value.withPermit {
                    downloadTaskInfo.download()
                }
            }
        } catch (throwable: Throwable) {
            if (throwOnError) {
                throw throwable
            }
        } finally {
            // Runs after success, failure and cancellation, so the same id can be submitted again.
            activeTasks.remove(uniqueId)
        }

        return null
    }
}
