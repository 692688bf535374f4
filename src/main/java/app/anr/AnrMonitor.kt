/*
 * Records one ANR episode of a watched main thread into a log file and hands the text to a
 * listener. AnrWatchdog sets anrActive while holding this object's lock, creates checkThread,
 * checkHandler and logFile, then calls writeDeviceInfo and posts tickTask. Tick tasks queue stack
 * dumps until finishLog stops the handler thread. All log text passes first through executor and
 * then through the log file's own single-thread writer, so the pieces reach the writer in the
 * order they were submitted. reportLog sets anrReported once, and after that no new episode can
 * start.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.StatFs
import com.blankj.utilcode.util.ShellUtils
import selnevia.instagram.video.downloader.photo.app.App
import logging.AppLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnrMonitor(
    val mainThread: Thread,
    val filePath: String,
    app: App,
    val listener: ClickCallback
) {
    val context: Context = app
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * MonitorTickTask reposts itself at this interval, so a stack dump is queued every 50 ms while
     * a log is active.
     */
    val tickIntervalMs: Long = 50L
    /**
     * The episode ends once this much time has passed since lastHeartbeat. That is 20 s, or about
     * 400 ticks at 50 ms.
     */
    val anrThresholdMs: Long = 20000L
    val maxLogSize: Long = 419430L
    /**
     * -1 means no episode has been started, and MonitorTickTask then ends the log at its first
     * run.
     */
    var lastHeartbeat: Long = -1L

    /**
     * Read by AnrWatchdog without this object's lock, so it is volatile. Once true, it blocks
     * every later episode for this monitor.
     */
    @Volatile
    var anrReported: Boolean = false
    /**
     * True from the moment AnrWatchdog starts an episode until finishLog or MonitorTickTask clears
     * it.
     */
    @Volatile
    var anrActive: Boolean = false
    val tickTask: MonitorTickTask = MonitorTickTask(this)
    var checkHandler: Handler? = null
    var checkThread: HandlerThread? = null
    var logFile: AnrLogFile? = null

    // Writes a header line with app version, device, CPU, memory and free disk space
    fun writeDeviceInfo() {
        val builder = StringBuilder("version:")
        builder.append(AppVersionInfo.getVersionLabel(context)).append(", model: ").append(Build.MODEL)
            .append(", language:").append(Locale.getDefault().language)
            .append(", appId:").append(context.packageName)
            .append(", androidSdk: ").append(Build.VERSION.SDK_INT.toString())
            .append(", cpu: ")
        // The CPU column is searched for only while the shared index is still -1. Once found, it
        // is cached in AppVersionInfo for every later call.
        if (AppVersionInfo.CPU_COLUMN_INDEX == -1) {
            try {
                // Any failure is printed and leaves the index at -1. The cpu field then stays
                // empty, and the search runs again on the next call.
                val process = Runtime.getRuntime().exec("top -n 1")
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                while (true) {
                    val line = reader.readLine() ?: break
                    // Characters up to and including space are stripped from both ends before
                    // matching.
                    val trimmed = line.trim { it <= ' ' }
                    var columnIndex = -1
                    if (trimmed.contains("CPU")) {
                        val columns = trimmed.split(Regex("\\s+")).toTypedArray()
                        for (index in columns.indices) {
                            if (columns[index].contains("CPU")) {
                                columnIndex = index
                                break
                            }
                        }
                    }
                    // The first token containing "CPU" gives the column. A later matching line
                    // overwrites the index from an earlier one.
                    if (columnIndex != -1) {
                        AppVersionInfo.CPU_COLUMN_INDEX = columnIndex
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val columnIndex = AppVersionInfo.CPU_COLUMN_INDEX
        var memory = 0.0f
        var cpuUsage = ""
        if (columnIndex != -1) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    val output = ShellUtils.execCmd("top -n 1 | grep " + android.os.Process.myPid(), false).successMsg
                    // Sums the column over every row that mentions this pid, scaled by core count.
                    // For example, 50.0 on 8 cores becomes 0.0625 and is formatted as "6%". A row
                    // too short for the column throws, and the cpu field stays empty.
                    var total = 0.0f
                    for (row in output.split("\n")) {
                        val columns = row.split(Regex("\\s+"))
                        val value = columns[AppVersionInfo.CPU_COLUMN_INDEX].toFloatOrNull()
                        total += if (value != null) value / Runtime.getRuntime().availableProcessors() / 100 else 0.0f
                    }
                    cpuUsage = NumberFormat.getPercentInstance().format(total)
                } catch (e: Exception) {
                }
            } else {
                val output = ShellUtils.execCmd("top -n 1 | grep " + android.os.Process.myPid(), false).successMsg
                var result = "0.5%"
                try {
                    // The whole output is split on whitespace and the token at the cached column
                    // is taken. A null or short output keeps the default "0.5%".
                    result = output!!.split(Regex("\\s+"))[AppVersionInfo.CPU_COLUMN_INDEX]
                } catch (e: Exception) {
                }
                cpuUsage = result
            }
        }
        builder.append(cpuUsage).append(", memory: ")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        try {
            val info: Debug.MemoryInfo?
            if (Build.VERSION.SDK_INT > 28) {
                info = Debug.MemoryInfo()
                Debug.getMemoryInfo(info)
            } else {
                info = activityManager?.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))?.firstOrNull()
            }
            if (info != null) {
                val totalPss = info.totalPss
                if (totalPss >= 0) {
                    // totalPss is in KB, so 51200 becomes 50.0 MB. A negative value leaves memory
                    // at 0.0.
                    memory = totalPss / 1024.0f
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.append(memory).append(", diskMemory: ")
        val dataDirectory = Environment.getDataDirectory()
        val fs = StatFs(dataDirectory.path)
        val blockSize = fs.blockSizeLong
        // For example, 262144 free blocks of 4096 bytes is 1 GiB, which is written as "1024M"
        // after integer division.
        val availableBytes = fs.availableBlocksLong * blockSize
        val unit: Long = 1024
        val text = builder.append(availableBytes / unit / unit).append("M\n").toString()
        // Queued on executor behind the start marker that AnrWatchdog submitted just before this
        // call.
        executor.execute(LogWriteTask(0, this, text))
    }

    /**
     * Uses the same lock AnrWatchdog takes when starting an episode, so starting and ending cannot
     * interleave.
     */
    @Synchronized
    fun finishLog(isRecovery: Boolean) {
        if (anrActive) {
            // Removing all callbacks stops tickTask from reposting. Nulling the thread makes the
            // next episode create a fresh one.
            checkHandler?.removeCallbacksAndMessages(null)
            checkThread?.quitSafely()
            checkThread = null
            AppLogger.logger.post { "end ANR log, isRecovery: $isRecovery" }
            val message = " <<<<<< end ANR log isRecovery: $isRecovery>>>>>> \n"
            executor.execute(LogWriteTask(0, this, message))
            if (!anrReported) {
                // Runs on executor after the end-marker task has been queued there, and only if
                // nothing has been reported yet.
                executor.execute { reportLog() }
            }
        }
        // Cleared even when no episode was active, which makes repeated calls harmless.
        anrActive = false
    }

    /**
     * Hands the ANR log written so far to the listener, once per monitor: the listener stops the
     * watchdog and uploads the text.
     */
    fun reportLog() {
        if (anrReported) return
        anrReported = true
        // A missing or unreadable file yields an empty string instead of an exception.
        val text = runCatching { java.io.File(filePath).readText() }.getOrDefault("")
        listener.invoke(text)
    }
}
