/*
 * Measures every regular file under the app's four storage roots, writes a size report into the
 * provider's cache directory and hands it to the sender, with a marker file's modification time
 * limiting how often this happens. performScanAndClean runs one scan, then the caller's cleanup
 * lambda, then a second scan, and logs each megabyte total when the config asks. scan returns
 * whether the interval check passed and the total in decimal megabytes, or -1 when skipped.
 */
package app.storage3

import android.content.Context
import android.text.format.Formatter
import app.core.CdnFlagSupplier
import app.core.RewardAdConfigSupplier
import app.presets.PresetSupplier
import app.report.CacheCleaner
import app.report.ScanReportFirebaseSender
import com.synerix.android.diskanalyzer.core.StorageScanConfig
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import java.io.File
import kotlin.time.Duration.Companion.milliseconds

class AppStorageScanner(
    private val context: Context,
    internal val configProvider: PresetSupplier,
    private val cleaner: ScanReportFirebaseSender,
    private val analytics: CacheCleaner
) {
    private val appPackageName = "instagram.video.downloader.story.saver.ig"
    private val cacheDirProvider = CacheDirProvider(context)
    internal val cleanupMutex = lazy(CdnFlagSupplier())
    private val scanLock = lazy(RewardAdConfigSupplier())

    private suspend fun scan(
        intervalSeconds: Long,
        thresholdMb: Long,
    ): Pair<Boolean, Long> {
        val cacheDir = cacheDirProvider()
        val currentTimeMillis = System.currentTimeMillis()
        // A missing directory or marker gives a last scan time of 0, so elapsed time counts from
        // the epoch and the check passes.
        val timeFile = cacheDir.listFiles()?.firstOrNull { it.name == "scan_time.txt" }
        val lastScanTime = timeFile?.lastModified() ?: 0L
        val remainingDuration = (currentTimeMillis - lastScanTime).milliseconds
        // For example, a marker modified 30 seconds ago with an interval of 3600 gives 30 < 3600,
        // so the scan is skipped.
        if (remainingDuration.inWholeSeconds < intervalSeconds) {
            return false to -1L
        }

        // This also deletes scan_time.txt, so in performScanAndClean the second scan finds no
        // marker once the first scan has got this far.
        cacheDir.deleteRecursively()
        val rootDirs = listOfNotNull(
            context.getExternalFilesDir(null),
            context.externalCacheDir,
            context.filesDir,
            context.cacheDir,
        )
        val files = rootDirs.map { root ->
            buildList {
                // walkTopDown also yields directories, and the filter drops them so only file
                // lengths are summed.
                root.walkTopDown().mapNotNullTo(this, RegularFileFilter())
            }
        }
        val regularFiles = files.flatten()
        val totalBytes = regularFiles.sumOf { it.length() }
        // Integer division in decimal units, so 2_500_000 bytes gives 2.
        val mb = totalBytes / 1_000_000L
        // A total exactly equal to the threshold still counts as under it, and no report is
        // written.
        if (totalBytes <= thresholdMb * 1_000_000L) {
            return true to mb
        }

        val sizeText = mb.displaySizeText
        val date = System.currentTimeMillis().formatEpochMillis()
        val scanResultFile = File(cacheDir, "${sizeText}_${date}.txt")
            .also { it.parentFile?.mkdirs() }

        scanResultFile.bufferedWriter().use { writer ->
            writer.appendLine("applicationId=${appPackageName}\n")
            rootDirs.forEach { dir ->
                writer.appendLine("-----------------")
                // Each root's full size is listed, then each direct child whose nested size is
                // over 1_000_000 bytes.
                writer.appendLine(fileSizeLabel(dir.directorySize(), dir))
                dir.listFiles()?.forEach { file ->
                    val currentSize = file.directorySize()
                    if (currentSize > 1_000_000) {
                        writer.appendLine(fileSizeLabel(currentSize, file))
                    }
                }
                writer.appendLine("-----------------")
            }
            writer.newLine()

            regularFiles.forEach { file ->
                val duration = (currentTimeMillis - file.lastModified()).milliseconds
                val length = fileSizeLabel(file.length(), file)
                writer.write(length)
                // The file's age since its last modification, in Duration's text form.
                writer.write("($duration)")
                writer.appendLine()
            }
        }

        // The marker is rewritten only when send returns true, so after a failed send the next
        // call scans again regardless of the interval.
        val hasUpload = cleaner.send(scanResultFile, totalBytes)
        if (hasUpload) {
            cacheDir.deleteRecursively()
            val file = File(cacheDir, "scan_time.txt")
                .also { it.parentFile?.mkdirs() }
            // Only the marker's modification time is read back, not its content.
            file.writeText("1")
        }
        return true to mb
    }

    private suspend fun scanSafely(
        intervalSeconds: Long,
        thresholdMb: Long
    ): Pair<Boolean, Long>? {
        return try {
            scan(
                intervalSeconds = intervalSeconds,
                thresholdMb = thresholdMb
            )
        } catch (e: Throwable) {
            // Any Throwable, cancellation included, becomes null, and the caller then skips
            // logging for that scan.
            null
        }
    }

    /**
     * formatShortFileSize expects bytes, and every caller passes a byte count despite the
     * parameter name.
     */
    private fun fileSizeLabel(mb: Long, file: File): String {
        return file.path + "(" + Formatter.formatShortFileSize(context, mb) + ")"
    }

    /**
     * Takes megabytes, so 2048 gives "2G" and 750 rounds down to "700M".
     */
    private val Long.displaySizeText: String
        get() = if (this > 1024) {
            "${(this / 1024)}G"
        } else {
            "${(this / 100)}00M"
        }

    internal suspend fun performScanAndClean(
        rule: StorageScanConfig,
        cleanup: () -> Unit
    ) {
        // Long.MAX_VALUE / 1_000_000, so the threshold in bytes cannot overflow
        val before = scanSafely(rule.intervalSeconds, 9_223_372_036_854L)
        // With the maximum threshold this first scan never writes or sends a report and only
        // measures.
        if (before?.first == true && rule.reportTotalSize) {
            with(analytics) { "used_disk_before_clean".traceFileSize(before.second) }
        }

        try {
            // A failing cleanup is swallowed so that the second scan still runs.
            cleanup()
        } catch (_: Throwable) {
        }

        // Only this scan can produce and send a report, when the total exceeds rule.thresholdMb.
        val after = scanSafely(rule.intervalSeconds, rule.thresholdMb)
        if (after?.first == true && rule.reportTotalSize) {
            with(analytics) { "used_disk_after_clean".traceFileSize(after.second) }
        }
    }

    private companion object {
        fun File.directorySize(): Long {
            // Sums all nested file lengths, and for a plain file it returns that file's own
            // length.
            return walkBottomUp().sumOf { if (it.isFile) it.length() else 0L }
        }

        fun Instant.formatInstant(): String {
            // Uses the device's default time zone, and the pattern contains no colons, so the
            // result can go into a file name.
            return toLocalDateTime(TimeZone.currentSystemDefault())
                .format(LocalDateTime.Format { byUnicodePattern("yyyy-MM-dd-HH_mm_ss") })
        }

        fun Long.formatEpochMillis(): String {
            return Instant.fromEpochMilliseconds(this).formatInstant()
        }
    }
}
