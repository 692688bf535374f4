/*
 * Tracks one download task across its links and finalizes it once every link has ended. Callers
 * report each link's outcome to finishTask, which records it on the matching link. When no link is
 * still pending, finishTask totals the sizes, persists the media and link rows, scans the files
 * and notifies the listener, and it does this once. The companion holds lazily built, shared
 * download components that chain the HTTP client, the cache and the downloaders.
 */
package app.download3

import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.android.now.appcontext.AppContextHolder
import app.download4.DownloadTask
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import logging.AppLogger
import app.datasource.DataSourceFactoryDelegate
import app.datasource.OkHttpDataSourceProvider
import app.download.SafeHttpClient
import app.media.download.MediaXDownloaderClient
import downloader.core.MediaXCacheSupplier
import downloader.core.MediaXDownloaderCore
import java.io.File
import media.transform.TransformSource
import okhttp3.OkHttpClient
import app.download3.MediaOutputTarget.MediaScanHelper

class TaskHandler(val task: DownloadTask, val listener: TaskResultHandler) {

    /**
     * Keyed by URL, so of two links with the same URL the later one wins. The map holds the same
     * LinkInfo objects as task.linkInfoList, so an endCause set through it is visible in the list.
     */
    val linkMap = hashMapOf<String, LinkInfo>().apply {
        task.linkInfoList.forEach {
            this[it.url] = it
        }
    }

    /**
     * Set once under the lock; any later finishTask call returns immediately.
     */
    var finished = false

    fun finishTask(link: String, status: DownloadStatus) {
        synchronized(this) {
            if (this.finished) {
                return
            }
            // A URL not in the map records nothing but still runs the completion check.
            linkMap[link]?.endCause = status.position
            if (task.mediaInfo.type == "photo") {
                // Photo tasks notify the listener on every link outcome, not only when the whole
                // task ends.
                listener.syncTask()
            }
            // wait until every link has ended, either failed or succeeded
            task.linkInfoList.takeIf {
                it.isNotEmpty()
            }?.let {
                it.forEach { linkInfo ->
                    if (linkInfo.endCause != DownloadStatus.FAIL.position
                        && linkInfo.endCause != DownloadStatus.SUCCESS.position
                    ) {
                        return
                    }
                }
            }
            finished = true
            task.mediaInfo.apply {
                totalLength = task.linkInfoList.sumOf {
                    it.fileSize
                }
            }
            // update db
            MediaInfoDatabase2.getInstance(AppContextHolder.instance).mediaInfoDao().update(task.mediaInfo)
            MediaScanHelper.scanFiles(AppContextHolder.instance, task.linkInfoList)
            task.isOriginal = true
            task.updateStatus()
            for (linkInfo in task.linkInfoList) {
                MediaInfoDatabase2.getInstance(AppContextHolder.instance).linkInfoDao().update(linkInfo)
            }
            task.isOriginal = true
            // Any final status other than SUCCESS marks the task for retry on the next Wi-Fi
            // connection.
            task.isRetryable = task.downloadStatus != DownloadStatus.SUCCESS
            listener.onTaskStatusChanged()
        }
    }

    fun formatFileSize(size: Long): String {
        try {
            // Sizes below 1000, negatives included, are returned as plain bytes.
            if (size < 1000) {
                return "$size B"
            }

            // Uses decimal units: 1500 gives exp 1 and "1.5 kB", and 2,500,000 gives exp 2 and
            // "2.5 MB". Long's maximum is below 1000^7, so exp indexes at most "E".
            val exp = (ln(size.toDouble()) / ln(1000.0)).toInt()
            val pre = "" + "kMGTPE"[exp - 1]
            return "%.1f %sB".format(Locale.ENGLISH, size / 1000.0.pow(exp.toDouble()), pre)
        } catch (e: Throwable) {
            // Any failure yields an empty string.
            return ""
        }
    }

    companion object {
        /** The HTTP client of the download engine. */
        @JvmField
        val lazyDatabase: Lazy<OkHttpClient> = lazy { SafeHttpClient.client }

        /** The media cache in files/download-cache, filled over the engine's HTTP client. */
        @JvmField
        val lazyUpdater: Lazy<MediaXCacheSupplier> = lazy {
            val context = AppContextHolder.getAppContext()
            MediaXCacheSupplier(
                DataSourceFactoryDelegate(OkHttpDataSourceProvider(context, lazyDatabase.value))
            ) { File(context.getExternalFilesDir(null), "download-cache") }
        }

        /** Downloads one link into an output target, through the cache. */
        @JvmField
        val lazyDownloader: Lazy<MediaXDownloaderCore> = lazy {
            // The downloader and the cache reuse the same HTTP client instance from lazyDatabase.
            MediaXDownloaderCore(lazyDatabase.value, lazyUpdater.value)
        }

        /** Downloads a video and, when it has no sound, its separate audio, and merges them. */
        @JvmField
        val lazyMediaDownloader: Lazy<MediaXDownloaderClient> = lazy {
            MediaXDownloaderClient(
                AppContextHolder.getAppContext(),
                lazyDownloader.value,
                TransformSource(),
                AppLogger
            )
        }
    }
}
