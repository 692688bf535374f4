/*
 * Builds the hidden WebView host for one parse on the main thread. It takes the tracked current
 * activity, turns the requested downloader sites into injection rules and loads siteUrl. It
 * returns null when no activity is tracked or load refuses to start.
 */
package ins.browser

import android.app.Activity
import app.webview.WebViewRule
import app.webview.InsWebViewScripts

/**
 * 主线程执行: 取当前 Activity, 按站点列表构造注入规则, 构造 WebViewHost 并加载 siteUrl.
 * 没有 Activity 或加载失败时返回 null.
 */
class HostParseCoroutine(
    private val sites: List<DownloaderSite>,
    private val linkUrl: String,
    private val siteUrl: String,
) {
    suspend operator fun invoke(): Pair<WebViewHost, Activity>? {
        val activity = ActivityTracker.currentActivity?.get() ?: return null
        // An empty site list falls back to all four site rules plus the snaptik rule, which is the
        // only one built without the link.
        val siteList = if (sites.isEmpty()) listOf<WebViewRule>(
            InsWebViewScripts.inflactScript(linkUrl),
            InsWebViewScripts.toolzuScript(linkUrl),
            InsWebViewScripts.reelsVideoScript(linkUrl),
            InsWebViewScripts.fastdlScript(linkUrl),
            InsWebViewScripts.snaptikScript,
        ) else {
            buildList {
                val seen = HashSet<DownloaderSite>(sites.size)
                for (s in sites) {
                    // Duplicates are skipped and first-seen order is kept; for example, [FASTDL,
                    // INFLACT, FASTDL] gives two rules, FASTDL then INFLACT.
                    if (!seen.add(s)) continue
                    add(
                        when (s) {
                            DownloaderSite.INFLACT -> InsWebViewScripts.inflactScript(linkUrl)
                            DownloaderSite.TOOLZU -> InsWebViewScripts.toolzuScript(linkUrl)
                            DownloaderSite.REELSVIDEO -> InsWebViewScripts.reelsVideoScript(linkUrl)
                            DownloaderSite.FASTDL -> InsWebViewScripts.fastdlScript(linkUrl)
                        },
                    )
                }
            }
        }

        val host = WebViewHost(activity, siteList)
        // When load returns false it has created no WebView, so there is nothing to destroy.
        if (!host.load(siteUrl)) return null
        return Pair(host, activity)
    }
}
