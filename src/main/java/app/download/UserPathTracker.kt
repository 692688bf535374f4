/*
 * Times the user's path through launch scenes and reports it once as a "download_path_track"
 * event. Start fields hold SystemClock.elapsedRealtime milliseconds, and nodeMap holds each node's
 * duration in seconds with the time it was recorded. Callers set appOpenTime, parseLinkTime or
 * downloadedTime before recording the matching node, and pausedTime to have time away deducted.
 * The report is sent either by recordNode on Downloaded, when reportNeedPending is false, or by
 * recordDownloadPath. Sending clears enabled, after which both methods return at once.
 */
package app.download

import android.os.SystemClock
import androidx.core.os.bundleOf
import logging.AppLogger
import com.zalsabex.android.base.util.NodeTime
import java.util.LinkedHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/** The nodes of the user's path are the launch scenes. */
private typealias Node = LaunchScene

object UserPathTracker {

    /**
     * Nothing here sets this back to true once a report has been sent.
     */
    var enabled = true
    private val logger
        get() = AppLogger.apply { tag("UserPathTracker") }

    /**
     * Taken when the object is first accessed.
     */
    var appStartTime = SystemClock.elapsedRealtime() // 应用启动时间
    var appOpenTime = 0L
    var parseLinkTime = 0L
    var downloadedTime = 0L

    /** parseLinkTime, under the name the parse dialog sets it by. */
    var parseStartTime: Long
        get() = parseLinkTime
        set(value) {
            parseLinkTime = value
        }

    var pendingTime: Long = 0L
    var pausedTime: Long = 0L
    /**
     * When true, recording Downloaded does not send the report and recordDownloadPath sends it
     * instead.
     */
    var reportNeedPending = false

    /**
     * Insertion order is kept, so the joined string lists nodes in the order they were first
     * recorded. Recording a node again keeps its position.
     */
    val nodeMap by lazy { LinkedHashMap<String, NodeTime>() }

    var lastNode: Node? = null


    /**
     * 记录用户路径节点
     */
    fun recordNode(node: Node) {
        if (enabled.not()) return

        // Any exception is discarded, which can leave the fields partly updated.
        runCatching {
            val curTime = SystemClock.elapsedRealtime()

            // -1 means that the node's start time was never set.
            val duration = when (node) {
                Node.Startup -> curTime - appStartTime
                Node.AppOpenAd -> if (appOpenTime > 0L) curTime - appOpenTime else -1L
                Node.ParseLink -> if (parseLinkTime > 0L) curTime - parseLinkTime else -1L
                Node.Downloaded -> if (downloadedTime > 0L) curTime - downloadedTime else -1L
                else -> lastNode?.let { last ->
                    nodeMap[last.value]?.let { lastNodeTime ->
                        curTime - lastNodeTime.time
                    }
                } ?: -1L
            }

            // Rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives 2 s. Zero and -1
            // pass through unchanged.
            val durationS = if (duration > 0) (duration + 500).milliseconds.toLong(DurationUnit.SECONDS) else duration
            // Paused time is truncated, so 2900 ms deducts 2 s.
            val safePendingS = pausedTime.milliseconds.toLong(DurationUnit.SECONDS).coerceAtLeast(0L)

            // The result can be negative, for example -1 - 2 = -3.
            val reportDuration = (durationS - safePendingS)
            nodeMap[node.value] = NodeTime(reportDuration, curTime)
            lastNode = node

            // Cleared so each pause is deducted from one node only.
            pendingTime = 0L
            pausedTime = 0L

            // 打印日志
            val jsonStr = nodeMap.entries.joinToString("|") {
                "${it.key}:${it.value.tookTimeS}"
            }
            val pending = if (node == Node.Downloaded) ", reportNeedPending=$reportNeedPending" else ""
            logger.logLazy {"Reported took=${reportDuration}s${pending}, json=$jsonStr" }

            if (node == Node.Downloaded && reportNeedPending.not()) {
                logger.logLazy { "download_path_track reported!! -> allPathTime:${curTime - appStartTime}" }
                // An AllPathNode entry that already exists is kept.
                if (nodeMap[Node.AllPathNode.value] == null) {
                    // The total is truncated to whole seconds, with no rounding.
                    nodeMap[Node.AllPathNode.value] = NodeTime((curTime - appStartTime).milliseconds.toLong(DurationUnit.SECONDS), curTime)
                }
                val pathJson = nodeMap.entries.joinToString("|") {v ->
                    "${v.key}:${v.value.tookTimeS}"
                }.also {
                    EventAgent.logEvent("download_path_track", bundleOf("data" to it))
                }
                logger.logLazy { "allPathTime: ${reportDuration} path=$pathJson" }
                enabled = false
            }
        }
    }

    /**
     * 记录下载路径并上报
     */
    fun recordDownloadPath() {
        if (enabled.not()) return

        runCatching {
            val curTime = SystemClock.elapsedRealtime()

            logger.logLazy { "record download_path_track -> allPathTime:${curTime - appStartTime}" }

            // The report is sent only when Downloaded was already recorded with a positive
            // duration.
            if (nodeMap[Node.Downloaded.value]?.tookTimeS?.let { it > 0L } == true) {
                val downloadIntAdTimeS = nodeMap[Node.DownloadIntAd.value]?.tookTimeS ?: 0L
                val vipNormalAdTimeS = nodeMap[Node.VipNormal.value]?.tookTimeS ?: 0L
                // Downloaded's duration becomes the sum of the two ad nodes, for example 3 + 0 = 3
                // when VipNormal is absent.
                nodeMap[Node.Downloaded.value] = NodeTime((downloadIntAdTimeS + vipNormalAdTimeS), curTime)
                val allPathTimeS =  (curTime - appStartTime).milliseconds.toLong(DurationUnit.SECONDS)
                // Unlike recordNode, this overwrites any existing total.
                nodeMap[Node.AllPathNode.value] = NodeTime(allPathTimeS, curTime)
                val jsonStr = nodeMap.entries.joinToString("|") {
                    "${it.key}:${it.value.tookTimeS}"
                }.also {
                    EventAgent.logEvent("download_path_track", bundleOf("data" to it))
                }

                logger.logLazy { "download_path_track json=$jsonStr" }
                enabled = false
            }
        }
    }

    /** The parse dialog records its node when it closes. */
    fun onDialogDismiss(node: LaunchScene) = recordNode(node)
}
