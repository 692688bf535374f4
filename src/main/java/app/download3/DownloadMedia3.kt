/*
 * Starts downloads of links in coroutines and tracks one job per link URL in two shared maps.
 * startDownload records a running job for the URL, or, if one is still running, parks a single
 * waiting job that re-calls startDownload after it. Links with a non-empty attached audio URL go
 * through downloadMedia, which downloads into a temp file under the external files dir, copies it
 * into the output target, flags whether it has audio and reports the result. Other links go
 * through the core downloader straight into the target. cancelTasks stops core downloader tasks
 * and the running jobs for a task's links.
 */
package app.download3

import android.content.Context
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.google.common.net.MediaType
import app.download.EventAgent
import app.download.MessageSupplier
import app.download.cache.DownloadConfig
import app.download.ui2.LogMessageSupplier
import app.download4.DownloadTask
import app.floating.button.MultiLogAction
import app.main.tabs.TabActionLambda
import app.network.parseHeaderMap
import app.lanvinia.LazyHolders
import logging.AppLogger
import app.media.download.DownloadRequest
import cacheutil.CacheUtils
import app.ui2.CacheEditor
import app.ui2.DeferredProvider
import app.ui2.DiskCacheEditor
import download.progress.SpecProgressInfo
import downloader.core.DownloadListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class DownloadMedia3(val context: Context) {

    // Jobs waiting for a running download of the same URL to finish.
    val waitingJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()
    /**
     * Keyed by link URL, which startDownload also stores as the link's taskId; an entry is added
     * by startDownload and removed in its finally block or by cancelTasks.
     */
    val runningJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    /**
     * Path for links with an attached audio URL. Only cancellation passes through silently; any
     * other failure, including one from the copy or the audio check, goes to onError unless its
     * cause message contains "http".
     */
    suspend fun downloadMedia(
        taskId: String,
        linkInfo: LinkInfo,
        fileName: String,
        cacheEditor: MediaOutputTarget,
        outputStream: ProcessErrorHandler,
        headers: Map<String, String>
    ) {
        val downloadUrl = linkInfo.url
        DownloadManager.getDownloadLogger().w(DownloadStartLog(fileName, taskId, downloadUrl))

        AppLogger.log(MultiLogAction(linkInfo, 3))
        val context = AppContextHolder.context
        val externalFilesDir = context.getExternalFilesDir(null)

        // Parent folder for the per-URL directories; mkdirs is harmless when the folders already
        // exist.
        val cacheParentFile = File(externalFilesDir, "download")
        cacheParentFile.mkdirs()

        // Each link gets its own directory, named by the MD5 of its URL.
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
        val input = downloadUrl.toByteArray(Charsets.UTF_8)
        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 yields a
        // 32-character name and a byte 0x0a becomes "0a".
        val cacheDirName: String = messageDigest.digest(input).joinToString("") { "%02x".format(it) }

        val cacheDirFile = File(cacheParentFile, cacheDirName)
        cacheDirFile.mkdirs()

        val downloadRequest = linkInfo.createDownloadRequest()

        val url2: String = downloadRequest.url

        val extras = downloadRequest.extras

        // A missing media_type extra falls back to ANY_TYPE; a value that Guava cannot parse
        // throws here, outside runCatching, so the exception reaches startDownload's catch.
        val mediaType = extras["media_type"]?.toString()?.let { MediaType.parse(it) } ?: MediaType.ANY_TYPE

        val audioUrl = extras["audio_url"]?.toString()

        val mediaDownloadRequest = DownloadRequest(url2, url2, mediaType, audioUrl, headers)

        // The temp path depends only on the URL and fileName, so repeating a download of the same
        // link reuses the same file.
        val tempFile = File(cacheDirFile, fileName)

        val listenerDelegate = ListenerDelegate(outputStream)

        // runCatching also catches CancellationException, so a cancelled coroutine ends through
        // the error checks below instead of unwinding.
        val result = runCatching {
            val mediaDownloader = TaskHandler.lazyMediaDownloader.value

            val diskCacheEditor = DiskCacheEditor(DeferredProvider(tempFile, 0))

            // The copy below reads tempFile as soon as this call returns, so the download must
            // have written the whole file by then.
            mediaDownloader.download(mediaDownloadRequest, diskCacheEditor, listenerDelegate, true)

            FileInputStream(tempFile).use { fileInputStream ->
                cacheEditor.getOutputStream().use { outputStream2 ->
                    fileInputStream.copyTo(outputStream2)
                    cacheEditor.abort()
                }

                // silent is set to 0 when the downloaded file has an audio track and to 1 when it
                // has none.
                val hasAudioTrack: Boolean = DownloadManager.hasAudioTrack(tempFile)
                if (hasAudioTrack) {
                    linkInfo.silent = 0
                } else {
                    linkInfo.silent = 1
                }

                // Wrapped on its own so that a failure in analytics logging cannot fail a download
                // that has already been copied.
                runCatching {
                    val bundle = android.os.Bundle()
                    bundle.putBoolean("have_audio", hasAudioTrack)
                    EventAgent.logEvent("merge_audio", bundle)
                }

                // Reported on the wrapped listener directly, because the delegate's own
                // onCacheResult does nothing; cacheHit is always passed as true here.
                val tempFileSize: Long = tempFile.length()
                listenerDelegate.downloadListener.onCacheResult(taskId, downloadUrl, tempFileSize, cacheEditor, true)
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            // Cancellation is matched whether it is thrown directly or arrives as the cause;
            // kotlinx's CancellationException is this same class, so coroutine cancellation
            // matches too.
            if (error is CancellationException || error.cause is CancellationException) {
                return
            }
            val causeMessage = error.cause?.message
            // For example, a cause message such as "http 404" or one that contains an https URL
            // ends the call without onError.
            if (causeMessage != null && causeMessage.contains("http")) {
                return
            }
            outputStream.onError(fileName, downloadUrl, error)
        }
    }

    /**
     * For each link with a taskId, a task running in the core downloader is flagged and its
     * requests are cancelled. If no such task is running and keepFiles is false, the cached
     * resource is removed instead. The link's job is then cancelled by URL.
     */
    fun cancelTasks(taskVO: DownloadTask, keepFiles: Boolean) {
        DownloadManager.getDownloadLogger().log(TaskRemovedLog(taskVO, keepFiles))
        val linkInfoList = taskVO.linkInfoList

        for (info in linkInfoList) {
            val taskId = info.taskId
            if (taskId != null) {
                DownloadManager.getDownloadLogger().log(TaskCancelLog(keepFiles, taskId))
                val downloaderCore = TaskHandler.lazyDownloader.value
                val runningTask = downloaderCore.runningTasks[taskId]
                if (runningTask != null) {
                    runningTask.removeFiles = !keepFiles
                    runningTask.cancelled = true
                    // A failure while cancelling requests is only logged, so the remaining links
                    // are still processed.
                    try {
                        for (request in runningTask.requests) {
                            request.cancel()
                        }
                    } catch (e: Throwable) {
                        runningTask.logger?.logError(e) { "cancelTasks: cancel requests of $runningTask failed" }
                    }
                } else if (!keepFiles) {
                    CacheUtils.removeResource(downloaderCore.lazyCacheStore.value.cache, taskId)
                }
                // Only runningJobs is touched; a waiting job for the URL returns from join once
                // this job ends and starts the download again.
                val job = runningJobs[info.url]
                job?.cancel()

                runningJobs.remove(info.url)
                DownloadManager.getDownloadLogger().log { "cancelTasks: $taskId cancelled, keepFiles=$keepFiles" }
            }
        }
    }

    fun startDownload(
        mediaInfo: LinkInfo,
        uniqueId: String,
        downloadCallback: TaskHandler,
        fileName: String,
        type: String,
        headersRaw: String?
    ) {
        val url = mediaInfo.url
        // A null or empty headersRaw gives an empty map, so parseHeaderMap only sees non-empty
        // text.
        val headers = headersRaw
            ?.takeIf { it.isNotEmpty() }
            ?.let { parseHeaderMap(it) }
            ?: emptyMap()

        val runningJob = runningJobs[url]
        // A completed job still in the map counts as absent, so an entry left over after its job
        // has ended does not block a new start.
        if (runningJob != null && !runningJob.isCompleted) {
            val existingJob = waitingJobs[url]
            // At most one live waiting job per URL is kept. If one is already active, this call's
            // arguments are discarded and the earlier waiter restarts with its own captured ones.
            if (existingJob == null || !existingJob.isActive) {
                waitingJobs[url] = DownloadManager.lazyFlowScope.value.launch {
                    // join also returns when the running job is cancelled. The entry is removed
                    // before the recursive call so that a later start can create a new waiter.
                    runningJob.join()
                    waitingJobs.remove(url)

                    startDownload(mediaInfo, uniqueId, downloadCallback, fileName, type, headersRaw)
                }
            }

            val warnItem = { "startDownload: $url is already downloading and has a waiting job, request dropped" }
            DownloadManager.getDownloadLogger().log(warnItem)
            return
        }

        runningJobs[url] = DownloadManager.lazyFlowScope.value.launch {
            // "audio" maps to "audio" and "video" to "video"; any other value, including null,
            // maps to "image".
            val mtype = when (mediaInfo.type) {
                "audio" -> MediaType.ANY_AUDIO_TYPE.type()
                "video" -> MediaType.ANY_VIDEO_TYPE.type()
                else -> MediaType.ANY_IMAGE_TYPE.type()
            }

            val target = MediaOutputTarget(context, url, mtype, fileName, type)

            val callback = ProcessErrorHandler(downloadCallback, target, mediaInfo, uniqueId)

            mediaInfo.fileName = fileName

            // Using the URL as taskId makes cancelTasks find the same key in the core downloader
            // and in runningJobs.
            mediaInfo.taskId = url

            // The link row, now carrying fileName and taskId, is stored before any download work
            // begins.
            MediaInfoDatabase2.getInstance(context)
                .linkInfoDao()
                .insert(mediaInfo)

            DownloadManager.getDownloadLogger().w(TabActionLambda(fileName, url, url, 1))

            DownloadManager.getDownloadLogger().log(MessageSupplier(mediaInfo, 3))

            try {
                try {
                    val audioUrl = mediaInfo.attachAudioUrl
                    // Choosing this branch needs attachAudioUrl, but downloadMedia itself reads
                    // the audio URL from the request extras.
                    if (audioUrl != null && audioUrl.isNotEmpty()) {
                        downloadMedia(url, mediaInfo, fileName, target, callback, headers)
                    } else {
                        val downloader = TaskHandler.lazyDownloader.value

                        val config = DownloadConfig(0)
                        downloader.download(url, url, target, config, callback, true, headers)
                    }
                } catch (e: Exception) {
                    // Cancellation is only logged. Any other exception is printed, logged and
                    // reported to the callback, except a duplicate-task IllegalStateException.
                    if (e is CancellationException || e.cause is CancellationException) {
                        DownloadManager.getDownloadLogger().log(LogMessageSupplier(mediaInfo, 2))
                    } else {
                        e.printStackTrace()
                        DownloadManager.getDownloadLogger().logError { "startDownload: download of ${mediaInfo.url} failed" }
                        // For example, IllegalStateException("Duplicate task: x") is not reported,
                        // while an IllegalStateException with a null message is.
                        val duplicateTask = e is IllegalStateException && e.message?.contains("Duplicate task") == true
                        if (!duplicateTask) {
                            callback.onError(fileName, url, e)
                        }
                    }
                }
            } finally {
                // Runs on success, failure and cancellation alike; removing entries from the maps
                // does not cancel any job.
                runningJobs.remove(url)
                waitingJobs.remove(url)
            }
        }
    }

    /**
     * Passes every callback through to the wrapped listener except onCacheResult, which it drops,
     * so downloadMedia reports the cache result itself after copying.
     */
    class ListenerDelegate(
        val downloadListener: DownloadListener
    ) : DownloadListener {

        override fun onStarted(taskId: String, downloadUrl: String) {
            downloadListener.onStarted(taskId, downloadUrl)
        }

        override fun onCompleted(taskId: String, downloadUrl: String) {
            downloadListener.onCompleted(taskId, downloadUrl)
        }

        override fun onStatistics(
            totalBytes: Long,
            downloadedBytes: Long,
            bytesPerSecond: Long,
            timestamp: Long,
            downloadUrl: String,
            taskId: String,
            specProgressInfoMap: Map<Int, SpecProgressInfo>
        ) {
            downloadListener.onStatistics(
                totalBytes,
                downloadedBytes,
                bytesPerSecond,
                timestamp,
                downloadUrl,
                taskId,
                specProgressInfoMap
            )
        }

        // Reported by downloadMedia once the file has been copied to the output target.
        override fun onCacheResult(
            taskId: String,
            downloadUrl: String,
            length: Long,
            outputTarget: CacheEditor,
            cacheHit: Boolean
        ) {
        }

        override fun onError(taskId: String, downloadUrl: String, error: Throwable) {
            downloadListener.onError(taskId, downloadUrl, error)
        }

        /**
         * Retries and progress from the media downloader reach the same handler as in the core
         * downloader path.
         */
        override fun onRetry(
            attempt: Int,
            taskId: String,
            downloadUrl: String,
            phase: Boolean
        ) {
            downloadListener.onRetry(attempt, taskId, downloadUrl, phase)
        }

        override fun onProgress(
            progress: Int,
            taskId: String,
            downloadUrl: String,
            downloadedBytes: Long
        ) {
            downloadListener.onProgress(progress, taskId, downloadUrl, downloadedBytes)
        }
    }
}
