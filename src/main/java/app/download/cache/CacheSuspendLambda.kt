/*
 * Downloads a resource into the media cache through CacheWriter jobs, one for each byte range, and
 * then copies the cached bytes to the task's output target. It builds DataSpecs keyed by the task
 * id, starts one async job for each spec, stores the jobs on the task and waits for all of them.
 * It calls the download listener at each stage, passing whether the task had no cached bytes at
 * the start. Cancellations and failures are logged, sorted, wrapped where needed and rethrown.
 */
package app.download.cache

import android.net.Uri
import androidx.media3.common.util.Assertions
import cacheutil.CacheUtils
import failures.DownloadFailures
import java.io.InterruptedIOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import result.CacheResult
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter

suspend fun CoroutineScope.cacheParallel(writer: DownloadTaskInfo): CacheResult {
    val outputTarget = writer.outputTarget
    val cacheManager = writer.cacheManager
    val logger = writer.logger
    val listener = writer.downloadListener
    val taskId = writer.taskId
    val downloadUrl = writer.downloadUrl
    var partSize = writer.contentLength

    // Only a known content length is split; the download uses a single range.
    val numRanges = 1
    if (partSize > 0L) partSize /= numRanges.toLong()

    logger?.logWarning { "Using parallel downloads for size: ${writer.contentLength}" }

    val datas = mutableListOf<DataSpec>()

    for (split in 0..<numRanges) {
        // With one range, split 0 gives position 0; for a 5000-byte resource that range starts at
        // 0 and, being the last range, gets length -1, so it is open-ended.
        val position = partSize * split
        val uri = Uri.parse(downloadUrl)
        // The last range runs to the end of the resource.
        val length = if (split == numRanges - 1) -1L else partSize
        Assertions.checkNotNull(uri, "The uri must be set.")
        // The task id is the cache key, so every range and the later cached-byte lookup and
        // removal all use one cache entry.
        val spec = DataSpec.Builder().setUri(uri).setUriPositionOffset(0L).setHttpMethod(1).setHttpBody(null).setHttpRequestHeaders(writer.headers ?: emptyMap()).setPosition(position).setLength(length).setKey(writer.taskId).setFlags(0).build()

        logger?.logWarning { "  Range: $spec" }

        datas.add(spec)
    }

    // Nothing cached yet for this task means a fresh download rather than a resumed one.
    val isFresh = CacheUtils.getCachedBytes(cacheManager.cache, taskId) <= 0L

    val rangeCount = datas.size
    val rangeJobs = mutableListOf<Deferred<Unit>>()

    for ((index, spec) in datas.withIndex()) {
        rangeJobs.add(async {
            val dataSource = writer.cacheManager.dataSourceFactory.createDataSource()
            val progressListener = ProgressReporter(writer, index, rangeCount, writer.contentLength)

            val cacheWriter = CacheWriter(dataSource, spec, null, progressListener)
            // A cancel requested before this job starts is applied before caching, so the writer
            // is already cancelled when cacheRange runs.
            if (writer.isCancelRequested) {
                cacheWriter.cancel()
            }

            try {
                // The writer is registered on the task before caching starts, so the task holds it
                // while cacheRange blocks.
                writer.cacheWriters.add(cacheWriter)
                DownloadTaskInfo.cacheRange(cacheWriter, writer)
            } catch (e: InterruptedIOException) {
                writer.logger?.logException(e) {
                    "ParallelCacheWriter interrupted for ${writer.downloadUrl}"
                }
                // An interrupted read becomes a CancellationException with the interruption as its
                // cause; the outer handler sees that cause and rethrows without calling onError.
                throw CancellationException("ParallelCacheWriter canceled by InterruptedIOException", e)
            } catch (e: Throwable) {
                writer.logger?.logError(e) {
                    "ParallelCacheWriter failed to cache ${writer.downloadUrl}: ${e.message}"
                }
                throw e
            }
        })
    }

    // The jobs are stored on the task and read back below; if that field reads null, awaitAll is
    // skipped.
    writer.rangeJobs = rangeJobs

    try {
        if (isFresh) {
            listener?.onStarted(taskId, downloadUrl)
        } else {
            listener?.onCompleted(taskId, downloadUrl)
        }

        val jobs = writer.rangeJobs

        // The first failing job makes awaitAll throw, and control goes to one of the catch blocks
        // below.
        jobs?.awaitAll()

        logger?.logWarning {
            "All jobs completed for ${writer.taskId}"
        }

        listener?.onRetry(rangeCount, taskId, downloadUrl, isFresh)

        // The copy to the output runs only after every range has finished caching.
        val savedLength = DownloadTaskInfo.copyToOutput(writer, downloadUrl, outputTarget)

        logger?.logWarning {
            "Saved ${writer.downloadUrl}, length: $savedLength"
        }

        listener?.onCacheResult(writer.taskId, writer.downloadUrl, savedLength, writer.outputTarget, isFresh)

        return CacheResult()

    } catch (e: CancellationException) {
        // Only a user cancellation removes the task's cached bytes; other cancellations keep them,
        // so a later run finds cached bytes and is not fresh.
        if (writer.isUserCancelled) {
            logger?.logDebug {
                "Coroutine was cancelled that is normal for user cancellation: $downloadUrl"
            }

            CacheUtils.removeResource(cacheManager.cache, taskId)
        } else {
            logger?.logWarning {
                "Cancelled all jobs for ${writer.taskId}"
            }
        }

        // Example: a cancellation thrown by a range job above has an InterruptedIOException cause,
        // so maybeCanonical becomes null and e is rethrown unchanged; a cause of any other type is
        // wrapped and reported.
        var maybeCanonical = e.cause

        if (maybeCanonical != null) {
            // An interrupted or cancelled cause is a plain cancellation, not a failure.
            for (element in listOfNotNull(maybeCanonical, maybeCanonical.cause)) {
                if (element is InterruptedIOException || element is CancellationException) {
                    maybeCanonical = null
                    break
                }
            }
        }

        val maybeTheIOException =
            if (maybeCanonical != null) DownloadFailures.wrap(downloadUrl, maybeCanonical, isFresh) else null

        if (maybeTheIOException != null) {
            listener?.onError(taskId, downloadUrl, maybeTheIOException)
        }

        throw maybeTheIOException ?: e

    } catch (e: Throwable) {
        // Any other failure is wrapped with the url and freshness, reported and rethrown;
        // cancellations are matched by the earlier catch and never reach this one.
        val exW = DownloadFailures.wrap(downloadUrl, e, isFresh)

        listener?.onError(taskId, downloadUrl, exW)

        throw exW
    }
}
