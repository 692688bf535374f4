/*
 * Follows one link of a download task through the downloader's callbacks, keeping its LinkInfo row
 * and the owning TaskHandler's task in step. onStarted records a monotonic start time, which
 * onCacheResult and onError later use for timing reports. onStatistics fills in a missing file
 * size, then updates the task's speed title and percentage under the handler's lock. onCacheResult
 * persists the finished link and closes it as SUCCESS. onError skips paused and cancelled links,
 * otherwise marks FAIL, reports and closes. onProgress turns the speed title back into coarse
 * buckets for a capped network_info event.
 */
package app.download3

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import analytics.report.reportDownloadStart
import analytics.report.reportDownloadSucceed
import app.config3.AppConfig
import app.device2.DeviceRamInfo
import app.download.EventAgent
import app.download.FileSizeFormatter
import downloader.core.DownloadListener
import app.instance.FeatureFlags
import logging.AppLogger as Logger
import media.files.FileUtils
import app.media.files.ReportCounter
import download.progress.SpecProgressInfo
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import app.social2.toLowerName
import app.tracker.RealtimeException
import app.ui2.CacheEditor
import app.util.truncateMessage
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.blankj.utilcode.util.NetworkUtils
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Each instance holds one link: linkInfo is the row it mutates and writes back, target supplies
 * the saved path, and unique is passed to the analytics reports, shown as "null" in failure
 * reports when it is missing or empty.
 */
class ProcessErrorHandler(
    val handler: TaskHandler,
    val target: MediaOutputTarget,
    val linkInfo: LinkInfo,
    val unique: String?
) : DownloadListener {
    override fun onStarted(taskId: String, downloadUrl: String) {
        Logger.tag("DownloaderAgent")
        Logger.d {
            "[onStarted]: taskId=$taskId, downloadUrl=$downloadUrl, handler=${handler.hashCode()}"
        }

        EventAgent.logEvent(
            "ins_download_trigger_one",
            Bundle().apply {
                putString("output", target.savedPath ?: "")
            })

        // elapsedRealtime is monotonic, so the later subtraction in onError is unaffected by
        // wall-clock changes. A link that never reaches this point keeps whatever start value it
        // had.
        linkInfo.downloadStartTime = SystemClock.elapsedRealtime()
        reportDownloadStart(
            true,
            handler.task.toAnalyticsEvent(),
            downloadUrl,
            linkInfo.type,
            unique
        )
    }

    override fun onCompleted(taskId: String, downloadUrl: String) {
        Logger.tag("DownloaderAgent")
        Logger.d { "[onCompleted]: taskId=$taskId, handler=${handler.hashCode()}" }
    }

    override fun onStatistics(
        totalLength: Long,
        currentOffset: Long,
        elapsed: Long,
        speed: Long,
        downloadUrl: String,
        taskId: String,
        specProgressInfoMap: Map<Int, SpecProgressInfo>
    ) {
        Logger.tag("DownloaderAgent")
        Logger.d {
            "[onStatistics]: taskId=$taskId, currentOffset=$currentOffset, totalLength=$totalLength, " +
                "handler=${handler.hashCode()}"
        }

        if (handler.task.isAudio || handler.task.isVideo) {
            // The size is written only once, when it is still 0 and the downloader reports a
            // positive length. Later statistics for the same link skip the database writes.
            if (linkInfo.fileSize == 0L && totalLength > 0) {
                linkInfo.fileSize = totalLength
                MediaInfoDatabase2.getInstance(AppContextHolder.appContext).linkInfoDao()
                    .update(linkInfo)

                // The media total is the sum over all links, so links whose size is still 0 add
                // nothing yet. For example, sizes 3000 and 0 give 3000 until the second link
                // reports.
                handler.task.mediaInfo.totalLength =
                    handler.task.linkInfoList.fold(0L) { acc, relation ->
                        acc + relation.fileSize
                    }

                MediaInfoDatabase2.getInstance(AppContextHolder.appContext).mediaInfoDao()
                    .update(
                        handler.task.mediaInfo
                    )
            }
        }

        // The title, offset and percentage are written and synced while holding the handler's
        // monitor, so other code synchronizing on the same handler sees them change together.
        synchronized(handler) {
            handler.run {
                // onProgress later parses this text back as "<number> <unit>/s", so its format and
                // the parsing there must change together.
                task.title = "${formatFileSize(speed)}/s"
                task.currentOffset = currentOffset
                // retryCount holds a 0–100 percentage. For audio or video it is bytes done, e.g.
                // 250 of 1000 gives 25. A zero totalLength gives Infinity, clamped to 100, or NaN,
                // which becomes 0.
                task.retryCount = if (task.isAudio || task.isVideo) {
                    (currentOffset * 100f / totalLength).toInt().coerceIn(0, 100)
                } else {
                    // Other tasks count finished links instead, e.g. 2 of 3 succeeded gives 66. An
                    // empty list gives NaN, so 0.
                    val successCount = task.linkInfoList.count {
                        it.endCause == DownloadStatus.SUCCESS.position
                    }
                    (successCount * 100f / task.linkInfoList.size).toInt().coerceIn(
                        0,
                        100
                    )
                }
                listener.syncTask()
            }
        }
    }

    override fun onCacheResult(
        taskId: String,
        downloadUrl: String,
        fileSize: Long,
        outputTarget: CacheEditor,
        isSuccess: Boolean
    ) {
        Logger.tag("DownloaderAgent")
        Logger.d { "[onCacheResult]: taskId=$taskId, fileSize=$fileSize, handler=${handler.hashCode()}" }

        EventAgent.logEvent("ins_download_saved_one", null)

        // Any failure while resolving the file or probing it is swallowed and leaves silent as it
        // was. silent is 0 when an audio track is found and 1 otherwise.
        runCatching {
            val path = FileUtils.resolveFile(AppContextHolder.appContext, target.savedPath)

            path?.let {
                DownloadManager.downloadLogger.d { "download output file: ${path.absolutePath}" }
                linkInfo.silent = if (DownloadManager.hasAudioTrack(it)) 0 else 1
            }
        }

        val savedPath = target.savedPath ?: "unknown"
        // The size in brackets is read from disk. It falls back to "null" only if that read
        // throws, not when the file is absent.
        reportDownloadSucceed(
            true,
            handler.task.toAnalyticsEvent(),
            downloadUrl,
            "$savedPath(${runCatching {
                FileSizeFormatter.formatSize(File(savedPath).length())
            }.getOrNull() ?: "null"})",
            linkInfo.type,
            FileSizeFormatter.formatSize(fileSize),
            handler.task.title,
            linkInfo.downloadStartTime,
            unique
        )

        // fileSize is always overwritten, but endCause and localFilePath change only when a saved
        // path exists; finishTask still receives SUCCESS either way.
        linkInfo.apply {
            this.fileSize = fileSize
            target.savedPath?.let {
                endCause = DownloadStatus.SUCCESS.position
                localFilePath = it
            }
        }
        MediaInfoDatabase2.getInstance(AppContextHolder.appContext).linkInfoDao()
            .update(linkInfo)
        handler.finishTask(downloadUrl, DownloadStatus.SUCCESS)
    }

    override fun onError(taskId: String, downloadUrl: String, e: Throwable) {
        // A link already marked PAUSED returns here, so it is neither marked FAIL nor passed to
        // finishTask.
        if (linkInfo.endCause == DownloadStatus.PAUSED.position) {
            Logger.tag("DownloaderAgent")
            Logger.d { "[onError] is PAUSED, taskId=$taskId" }

            return
        }

        // Cancellation is recognised on the throwable itself or its direct cause only; deeper
        // nesting is treated as a real failure.
        if (e is CancellationException || e.cause is CancellationException) {
            Logger.tag("DownloaderAgent")
            Logger.d { "[onError] is CancellationException, taskId=$taskId" }

            return
        }

        Logger.tag("DownloaderAgent")
        Logger.d {
            "[onError]: taskId=$taskId, error=$e, handler=${handler.hashCode()}, downloadUrl=$downloadUrl"
        }

        val status = DownloadStatus.FAIL
        linkInfo.endCause = status.position
        handler.task.error = e

        val info = Bundle().apply {
            putString("site", handler.task.mediaInfo.source)
            putString("real_cause", e.toString())
            putString("link", downloadUrl)
        }
        EventAgent.logEvent("ins_download_exception", info)

        // Failed item report: always logged, tracked as an event when "download_fail_track" is on
        val event = handler.task.toAnalyticsEvent()
        // Empty or missing values become the literal "null" so every report field is filled.
        val type = linkInfo.type?.takeIf { it.isNotEmpty() } ?: "null"
        val errorMsg = e.cause?.message?.truncateMessage()
        val startTime = linkInfo.downloadStartTime
        val social = SocialPlatform.INSTAGRAM
        val site = event.linkUrl
        // Elapsed milliseconds, e.g. start 10000 and now 13500 give 3500, printed below as 3s by
        // integer division. A start of 0 or a non-positive difference gives -1.
        val tookTime = startTime.takeIf { it > 0L }
            ?.let { (SystemClock.elapsedRealtime() - it).takeIf { time -> time > 0L } }
            ?: -1L
        val errorText = errorMsg?.takeIf { it.isNotEmpty() } ?: "null"
        val from = event.from
        val uniqueText = unique?.takeIf { it.isNotEmpty() } ?: "null"
        val networkType = networkTypeName()
        val downloadLink = downloadUrl.takeIf { it.isNotEmpty() } ?: "null"
        val appVersion = AppConfig.get().version
        // errorCode is fixed at -1 in this text and in the event below.
        val failedMessage = "\u4e0b\u8f7d\u5931\u8d25(download_failed_item) site=$site, from=$from, " +
            "unique=$uniqueText, type=$type, tookTime=${tookTime / 1000}s, errorCode=-1, " +
            "errorMsg=$errorText, networkType=$networkType, downloadLink=$downloadLink"
        // The text goes to the tracker's log whenever a tracker exists. The structured event below
        // also needs the download_fail_track flag.
        ParseEventLogger.logger?.tracker?.log(failedMessage)
        if (ParseEventLogger.logger?.tracker != null &&
            FeatureFlags.getInstance().getBoolean("download_fail_track")
        ) {
            ParseEventLogger.logger?.let { holder ->
                holder.tracker.logEvent("download_failed_item", Bundle().apply {
                    putString("social", social.toLowerName())
                    putString("site", site)
                    putString("type", type)
                    putLong("time", tookTime)
                    putInt("error_code", -1)
                    putString("error_msg", errorText)
                    putString("from", from)
                    putString("unique", uniqueText)
                    putString("network_type", networkType)
                    putString("app_version", appVersion)
                })
            }
        }

        // Same failure reported as a non-fatal exception when tracking is on
        val reportEvent = handler.task.toAnalyticsEvent()
        val reportType = linkInfo.type?.takeIf { it.isNotEmpty() } ?: "null"
        // Only the cause's message is used, so a throwable without a cause reports "null" even if
        // it has its own message.
        val reportErrorMsg = e.cause?.message?.truncateMessage()?.takeIf { it.isNotEmpty() } ?: "null"
        val reportSite = reportEvent.linkUrl
        val reportFrom = reportEvent.from
        val reportNetworkType = networkTypeName()
        if (ParseEventLogger.logger?.tracker != null &&
            FeatureFlags.getInstance().getBoolean("download_fail_track")
        ) {
            val report = "social=${social.toLowerName()}, site=$reportSite, type=$reportType, " +
                "from=$reportFrom, errorCode=-1, errorMsg=$reportErrorMsg, networkType=$reportNetworkType"
            Log.d("ParseFirebaseReport", "\u4e0b\u8f7d\u5931\u8d25firebase\u4e0a\u62a5:: $report")
            if (ParseEventLogger.logger != null) {
                // The original throwable is wrapped, so the non-fatal report keeps its stack
                // alongside the summary text.
                EventAgent.recordError(RealtimeException(report, e))
            }
        }

        // endCause was changed only in memory before this hand-off; this method does not write
        // linkInfo to the database.
        handler.finishTask(downloadUrl, status)
    }

    override fun onRetry(
        times: Int,
        taskId: String,
        downloadUrl: String,
        isPartialSuccess: Boolean
    ) {
        Logger.tag("DownloaderAgent")
        Logger.d {
            "[onRetry]: times=$times, taskId=$taskId, " +
                "downloadUrl=$downloadUrl, handler=${handler.hashCode()}"
        }


        // Logged once for each retry callback, with no other state change.
        EventAgent.logEvent("ins_download_success_one", null)
    }

    override fun onProgress(
        times: Int,
        taskId: String,
        downloadUrl: String,
        speed: Long
    ) {
        Logger.tag("DownloaderAgent")
        Logger.d {
            "[onProgress]: taskId=$taskId," +
                "speed=${handler.formatFileSize(speed)}/s, handler=${handler.hashCode()}"
        }

        if (linkInfo.isVideo()) {
            val title = handler.task.title
            // network_info is limited to video links with a speed title, and stops once the
            // process-wide counter reaches 2. The counter grows only when an event is actually
            // sent.
            if (title.isNotEmpty() and (ReportCounter.networkInfoCount < 2)) {
                // Keeps the text after the first underscore of the enum name, e.g. NETWORK_WIFI
                // gives WIFI. A name without an underscore throws and becomes UNKNOWN.
                val networkType = runCatching {
                    NetworkUtils.getNetworkType()
                        .name.split("_")[1].ifEmpty { "UNKNOWN" }
                }.getOrDefault("UNKNOWN")

                // Parses the title written in onStatistics. For example, "2.5 MB/s" loses "/s",
                // splits to ["2.5","MB"] and maps to "2MB+", while "350 kB/s" maps to "300kB+".
                // Any parse error yields UNKNOWN.
                val downloadSpeed = runCatching {
                    val speedString = title
                    val speedValue = speedString.replace("/s", "")
                    val speedResult = speedValue.split(" ")
                    when (speedResult[1]) {
                        "MB" -> {
                            when (speedResult[0].toFloat()) {
                                in 1f..<2f -> "1MB+"
                                in 2f..<3f -> "2MB+"
                                in 3f..<4f -> "3MB+"
                                in 4f..<5f -> "4MB+"
                                else -> "5MB+"
                            }
                        }

                        "kB" -> {
                            when (speedResult[0].toFloat()) {
                                in 1f..<100f -> "<100kB"
                                in 100f..<200f -> "100kB+"
                                in 200f..<300f -> "200kB+"
                                in 300f..<400f -> "300kB+"
                                in 400f..<500f -> "400kB+"
                                in 500f..<600f -> "500kB+"
                                in 600f..<700f -> "600kB+"
                                in 700f..<800f -> "700kB+"
                                in 800f..<900f -> "800kB+"
                                else -> "900kB+"
                            }
                        }

                        "B" -> {
                            "<1kB"
                        }

                        else -> "UNKNOWN"
                    }
                }.getOrDefault("UNKNOWN")

                // The event is sent when at least one of the two values is known.
                if (networkType != "UNKNOWN" || downloadSpeed != "UNKNOWN") {
                    EventAgent.logEvent("network_info", Bundle().apply {
                        putString("network_type", networkType)
                        putString("download_speed", downloadSpeed)
                        putString("os_brand", Build.BRAND)
                        putString("os_model", Build.MODEL)
                        putString("os_version", Build.VERSION.RELEASE)
                        putString("os_total_ram", DeviceRamInfo.getRamTier())
                        // 64-bit support is reported as "true" when any supported ABI name
                        // contains "64".
                        putString("os_support_64", run {
                            Build.SUPPORTED_ABIS.any { it.contains("64") }.toString()
                        })
                    })

                    ReportCounter.networkInfoCount++
                }
            }
        }
    }
}

/** The connection type as the failure reports name it (NETWORK_WIFI gives "WIFI"), or "UNKNOWN". */
private fun networkTypeName(): String = runCatching {
    NetworkUtils.getNetworkType().name.split("_")[1].ifEmpty { "UNKNOWN" }
}.getOrDefault("UNKNOWN")
