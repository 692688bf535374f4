/*
 * Callback that delivers parsed page data to the awaiting deferred, logging node count and elapsed
 * time.
 */
package ins.browser

import com.synerix.android.ump.ins.data.InsPostData
import kotlinx.coroutines.CompletableDeferred
import logging.AppLog

// ── 结果转发 ───────────────────────────────────────────────────────

/** 把页面解析出的 data 转交给等待中的 deferred。 */
internal class ResultForwarder(
    private val deferred: CompletableDeferred<InsPostData?>,
    private val next: ((InsPostData) -> Unit)?,
    private val startTime: Long,
) : (InsPostData) -> Unit {
    override fun invoke(data: InsPostData) {
        AppLog.i(TAG) { "page data received nodes=${data.nodes?.size ?: 0} cost=${elapsedMs(startTime)}ms" }
        // Only the first delivery completes the deferred. Later data, or data arriving after the
        // close watcher's null, is logged and then dropped.
        if (!deferred.isCompleted) deferred.complete(data)
    }
}

internal const val TAG = "InsBrowser"
