/*
 * Tries downloader sites one at a time, loading each in a headless WebView through the broker, and
 * returns the first result that has nodes. init hands the Application to the broker and registers
 * the activity tracker. configure sets the order, weights, per-site timeout and enabled flag that
 * parse reads. The fields are volatile, so a configure call on one thread is visible to parse on
 * another.
 */
package ins.browser

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.synerix.android.ump.ins.data.InsPostData
import kotlin.random.Random
import logging.AppLog

@Keep
object InsBrowserParser {

    private val lazyBroker = lazy { HeadlessWebViewBroker }

    /**
     * The default is 30 seconds per site. Only a positive configured value replaces it.
     */
    @Volatile
    private var timeoutMs: Long = 30_000L

    @Volatile
    private var defaultOrder: List<DownloaderSite> = DownloaderSite.DEFAULT_ORDER

    @Volatile
    private var weights: Map<DownloaderSite, Int> = emptyMap()

    @Volatile
    private var enabled: Boolean = true

    fun init(context: Context, config: InsBrowserConfig? = null) {
        val app = context.applicationContext as? Application
        if (app == null) {
            AppLog.w(TAG) { "skip init: applicationContext is not Application" }
        } else {
            HeadlessWebViewBroker.application = app
            // Unregister first so repeated init calls don't register the tracker twice.
            app.unregisterActivityLifecycleCallbacks(ActivityTracker)
            app.registerActivityLifecycleCallbacks(ActivityTracker)
        }
        config?.let { configure(it) }
    }

    fun configure(config: InsBrowserConfig) {
        // A null or empty list leaves the current order in place.
        config.sites
            ?.takeIf { it.isNotEmpty() }
            ?.let { defaultOrder = it }
        // A new map replaces the old one entirely. An empty map turns shuffling off.
        config.siteWeights?.let { weights = it }
        config.perSiteTimeoutMs?.toLong()?.takeIf { it > 0 }?.let { timeoutMs = it }
        // Unlike the other settings, this is assigned on every configure call.
        enabled = config.enabled
        AppLog.i(TAG) {
            "config updated enabled=$enabled defaultSites=${defaultOrder.map { it.name }} withWeights=${weights.size}"
        }
    }

    /**
     * The default timeout is read when parse is called, so it reflects the latest configure.
     */
    suspend fun parse(
        url: String,
        sites: List<DownloaderSite> = emptyList(),
        perSiteTimeoutMs: Long = timeoutMs,
    ): InsPostData? {
        if (!enabled) {
            AppLog.i(TAG) { "skip parse (disabled): url=${url.take(80)}" }
            return null
        }
        // The caller's sites win, then the configured order, then DEFAULT_ORDER.
        val baseOrder = sites.ifEmpty { defaultOrder.ifEmpty { DownloaderSite.DEFAULT_ORDER } }
        // distinct keeps the first occurrence, so a repeated site is tried once.
        val ordered = weightedShuffle(baseOrder.distinct(), weights)
        AppLog.i(TAG) {
            "start parse: url=${url.take(80)} sites=${ordered.map { it.name }} perSiteTimeoutMs=$perSiteTimeoutMs weightsActive=${weights.isNotEmpty()}"
        }
        ordered.forEachIndexed { i, site ->
            val pageUrl = site.pageUrl(url)
            val weightNote = weights[site]?.let { " weight=$it" } ?: ""
            AppLog.i(TAG) { "try site[$i]=${site.name}$weightNote url=$pageUrl" }
            // A thrown error is logged and parse moves on to the next site instead of aborting.
            val result = runCatching {
                HeadlessWebViewBroker.parse(url, pageUrl, perSiteTimeoutMs, listOf(site))
            }
            result.onFailure { AppLog.w(TAG, it) { "site=${site.name} failed" } }
            val data = result.getOrNull()
            // Null data, or data with null or empty nodes, counts as a failure.
            if (data?.nodes?.isNotEmpty() == true) {
                // parseClient is stamped only when the broker left it empty.
                if (data.parseClient.isEmpty()) data.parseClient = "insBrowserParser"
                AppLog.i(TAG) {
                    "done site[$i]=${site.name} success=true nodes=${data.nodes?.size}"
                }
                return data
            }
            AppLog.i(TAG) { "done site[$i]=${site.name} success=false nodes=0" }
        }
        AppLog.w(TAG) { "all sites failed url=${url.take(80)}" }
        return null
    }

    private fun weightedShuffle(
        sites: List<DownloaderSite>,
        weights: Map<DownloaderSite, Int>,
    ): List<DownloaderSite> {
        if (weights.isEmpty()) return sites
        // Only sites with a weight above zero enter the draw. Missing and non-positive weights are
        // treated as unweighted.
        val pool = sites.mapNotNull { s -> (weights[s] ?: 0).toLong().takeIf { it > 0 }?.let { s to it } }.toMutableList()
        val unweighted = sites.filter { (weights[it] ?: 0) <= 0 }
        if (pool.isEmpty()) return sites

        val out = mutableListOf<DownloaderSite>()
        var totalW = pool.sumOf { it.second }
        // This is a weighted draw without replacement. With A=3 and B=1, totalW=4 and r is in
        // 0..3, so r<3 picks A with probability 3/4. B then follows with totalW=1.
        while (pool.isNotEmpty() && totalW > 0L) {
            val r = Random.nextLong(totalW)
            var acc = 0L
            val idx = pool.indexOfFirst { (_, w) ->
                acc += w
                r < acc
            }.takeIf { it >= 0 } ?: pool.lastIndex
            val (chosen, w) = pool.removeAt(idx)
            totalW -= w
            out.add(chosen)
        }
        pool.forEach { out.add(it.first) }
        // Unweighted sites keep their relative order after all weighted ones. For example, [A,B,C]
        // with {C:5} gives [C,A,B].
        out.addAll(unweighted)
        return out
    }
}
