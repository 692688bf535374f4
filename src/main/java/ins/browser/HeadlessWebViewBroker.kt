/*
 * Runs one Instagram link parse at a time through a hidden WebView. parse takes a mutex and
 * installs a result forwarder in the global script callback slot. It then builds and loads a
 * WebViewHost on the main thread and waits up to timeoutMs on a deferred that is shared with the
 * forwarder and an activity-close watcher. Each outcome is reported as success, empty nodes,
 * timeout or no result. The finally block destroys the host, unregisters the watcher and clears
 * the forwarder. application must be set first, or parse returns null.
 */
package ins.browser

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import com.synerix.android.ump.ins.data.InsPostData
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import app.config3.AppConfig
import report.reportWebviewInjectFailed
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.instagram.pattern.InstagramLinkParser
import logging.AppLogger
import app.webview.InsWebViewScripts
import java.util.concurrent.atomic.AtomicLong

/** 无界面 WebView 注入解析入口, 同一时间只处理一个请求. */
object HeadlessWebViewBroker {
    /**
     * Read at the start of every parse; while it is null, parse logs a warning and returns null
     * without loading anything.
     */
    @Volatile var application: Application? = null
    /**
     * Serialises parse calls, so the shared InsWebViewScripts.callback slot holds only one
     * request's forwarder at a time.
     */
    private val mutex = Mutex()
    private val requestCounter = AtomicLong(0)

    /**
     * @param linkUrl 原始 IG 分享链接, 用于构造注入脚本和上报埋点
     * @param siteUrl 当前要加载的目标站点首页
     */
    suspend fun parse(
        linkUrl: String,
        siteUrl: String,
        timeoutMs: Long,
        sites: List<DownloaderSite>,
    ): InsPostData? = mutex.withLock {
        val app = application ?: run {
            AppLogger.tag("InsBrowser")
            AppLogger.w { "skip parse: no application, InsBrowserParser.init was not called" }
            return@withLock null
        }

        // Ids start at 1 and are passed to the forwarder and the watcher, and they tag this
        // request's log lines.
        val reqId = requestCounter.incrementAndGet()
        val deferred = CompletableDeferred<InsPostData?>()
        val parseStartTime = SystemClock.elapsedRealtime()
        ParseEventLogger.logParseStart(
            eventName = "client_webview_inject_parse_start",
            social = SocialPlatform.INSTAGRAM,
            site = linkUrl,
            type = InstagramLinkParser.detectLinkType(linkUrl),
            from = "unknown",
            appVersion = AppConfig.deviceId,
        )

        // 安装 forwarder, 用于回传结果
        val forwarder = ResultForwarder(deferred, InsWebViewScripts.callback, reqId)
        // The previous callback goes to the forwarder before it is replaced. The finally block
        // clears the slot only if it still holds this forwarder.
        InsWebViewScripts.callback = forwarder

        // 主线程构造 WebViewHost 并加载站点.
        val hostPair: Pair<WebViewHost, Activity>?
        hostPair = withContext(Dispatchers.Main) {
            HostParseCoroutine(
                sites = sites,
                linkUrl = linkUrl,
                siteUrl = siteUrl,
            )()
        }

        // The watcher is registered only when a host was built; otherwise closeGuard is null and
        // finally has nothing to unregister.
        val closeGuard = hostPair?.let { (_, act) ->
            // 注册宿主 Activity 的生命周期回调, 结束时注销.
            val cb = ActivityCloseWatcher(act, deferred, reqId)
            app.registerActivityLifecycleCallbacks(cb)
            cb
        }

        try {
            if (hostPair == null) {
                AppLogger.tag("InsBrowser")
                AppLogger.w { "req#$reqId: no WebView host (no activity, or the page did not start loading)" }
                // Completing with null lets the wait below return at once instead of running to
                // the timeout, and it is then reported as no_result.
                if (!deferred.isCompleted) deferred.complete(null)
            }

            // withTimeoutOrNull yields null on timeout. deferred.isCompleted then tells a timeout
            // (still pending) apart from a completed null result.
            val raw = withTimeoutOrNull(timeoutMs) { RawParseCoroutine(deferred)() }
            reportParseResult(linkUrl, parseStartTime, raw, deferred.isCompleted)
            if (raw == null) {
                AppLogger.tag("InsBrowser")
                AppLogger.w { "req#$reqId: no result within ${timeoutMs}ms" }
            }
            return@withLock raw
        } finally {
            // 销毁 WebView, 注销回调, 若仍是本次的 forwarder 则清空
            withContext(Dispatchers.Main) { destroyHost(hostPair) }
            closeGuard?.let { app.unregisterActivityLifecycleCallbacks(it) }
            // The identity check avoids clearing a callback that something else installed after
            // this forwarder.
            if (InsWebViewScripts.callback === forwarder) {
                InsWebViewScripts.callback = null
            }
        }
    }

    fun reportParseResult(
        sourceUrl: String,
        startTime: Long,
        raw: InsPostData?,
        completed: Boolean,
    ) {
        // Non-empty nodes count as success. A result whose nodes are null or empty is empty_nodes.
        // No result while the deferred is still pending is timeout, and no result after completion
        // is no_result.
        if (raw != null && !raw.nodes.isNullOrEmpty()) {
            // Elapsed time is -1 when no start time was given or the difference is not positive;
            // for example, startTime 0 gives -1.
            val elapsed = if (startTime > 0L) {
                (SystemClock.elapsedRealtime() - startTime).takeIf { it > 0L } ?: -1L
            } else {
                -1L
            }
            ParseEventLogger.logParseSuccess(
                eventName = "client_webview_inject_parse_succeed",
                social = SocialPlatform.INSTAGRAM,
                site = sourceUrl,
                type = InstagramLinkParser.detectLinkType(sourceUrl),
                tookTimeMillis = elapsed,
                from = "unknown",
                parseNode = raw.parseClient ?: "unknown",
                resultData = raw.toString(),
                appVersion = AppConfig.deviceId,
            )
        } else if (raw != null) {
            reportWebviewInjectFailed(startTime, sourceUrl, "empty_nodes")
        } else if (!completed) {
            reportWebviewInjectFailed(startTime, sourceUrl, "timeout")
        } else {
            reportWebviewInjectFailed(startTime, sourceUrl, "no_result")
        }
    }
}
