/*
 * Exposes methods that JavaScript in a web view can call to close the hosting activity, open
 * pages, start a batch download, read session events and log analytics events. Calls that touch
 * the activity go through a private helper that launches a coroutine on the main scope and
 * discards any exception, so the JavaScript call returns before the work runs. Event properties
 * arrive as a JSON string and are turned into a Bundle before logging. When no activity was given,
 * the UI calls do nothing.
 */
package app.download2

import android.app.Activity
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import app.download.EventAgent
import app.download.StringObjectMapTypeToken
import app.core.AppUtils
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import logging.AppLogger
import purchase.VipManager
import webview.AppWebView

class CommonJsHolder(activity: FragmentActivity?, webView: AppWebView?) {

    /**
     * Kept nullable, and every UI call reaches it through a safe call, so a holder built without
     * an activity ignores those requests.
     */
    val activity: Activity? = activity

    @JavascriptInterface
    fun close() {
        AppLogger.tag("jsHolderLogger")
        AppLogger.d {
            "[js]close"
        }
        runOnUiThread {
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun getUserProperties(): String {
        // Serializes the session events to JSON, so the page receives one string it can parse
        // itself.
        return GsonUtils.toJson(EventAgent.getSessionEvents())
    }

    @JavascriptInterface
    fun jumpBatchDownload(bizTag: String?) {
        // A null tag ends the call before anything is posted to the UI thread.
        if (bizTag == null) return
        activity?.let {
            it.runOnUiThread(BatchDownloadRunnable(it, bizTag))
        }
    }

    @JavascriptInterface
    fun logEvent(eventName: String, properties: String?) {
        // Empty or malformed properties give a null Bundle, and the event is still logged, only
        // without parameters.
        EventAgent.logEvent(eventName, getBundle(properties))
    }

    @JavascriptInterface
    fun openBrowser(url: String?) {
        AppLogger.tag("jsHolderLogger")
        AppLogger.d {
            "[js]openBrowser $url"
        }
        runOnUiThread {
            activity?.let {
                // The activity finishes first, and it is still used as the context for opening the
                // URL.
                it.finish()
                AppUtils.openUrl(it, url)
            }
        }
    }

    @JavascriptInterface
    fun openWebview(url: String?) {
        AppLogger.tag("jsHolderLogger")
        AppLogger.d {
            "[js]openWebview $url"
        }
        runOnUiThread {
            activity?.let {
                if (url != null) InsWebViewActivity.start(it, url, "web_page")
            }
        }
    }

    @JavascriptInterface
    fun restoreVipStatus(userId: String?) {
        AppLogger.tag("jsHolderLogger")
        AppLogger.d {
            "[js]restoreVipStatus $userId"
        }
        // Non-numeric input gives null, so nothing more happens. For example, "42" can pass, but
        // "0", "-5" and "abc" never close the page.
        val longId = userId?.toLongOrNull()

        // A web page may not grant premium: the request is only logged, and the page is closed.
        longId?.takeIf { !VipManager.hasPremiumEntitlement() && it > 0 }?.let {
            runOnUiThread {
                activity?.finish()
            }
        }
    }

    // Runs the block on the main scope; any failure is swallowed.
    private fun runOnUiThread(block: () -> Unit) {
        // Each call makes a new MainScope. Because launch returns at once, the JavaScript caller
        // is not blocked and never sees a failure.
        MainScope().launch {
            runCatching {
                block()
            }
        }
    }

    // Parses a JSON object into a Bundle; returns null for empty input or on any failure.
    private fun getBundle(content: String?): Bundle? {
        return runCatching {
            if (content != null) {
                content.takeIf {
                    it.isNotEmpty()
                }?.let { GsonUtils.fromJson<Map<String, Any?>>(it, StringObjectMapTypeToken().type) }
                    ?.let { map ->
                        return@runCatching Bundle().apply {
                            // Each entry is stored by its runtime type. A null value falls to the
                            // string branch, where Kotlin's toString gives "null".
                            map.forEach { entry ->
                                when (val value = entry.value) {
                                    is Int -> putInt(entry.key, value)
                                    is Long -> putLong(entry.key, value)
                                    is Double -> {
                                        // Whole-number values are stored as Int, or as Long when outside the Int range
                                        if (value % 1.0 == 0.0) {
                                            // For example, 3.0 is stored as Int 3, while
                                            // 3000000000.0 is above Int.MAX_VALUE and is stored as
                                            // Long.
                                            if (value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) putInt(entry.key, value.toInt()) else putLong(entry.key, value.toLong())
                                        } else {
                                            // A value with a fractional part, such as 2.5, stays a
                                            // Double.
                                            putDouble(entry.key, value)
                                        }
                                    }

                                    is Float -> putFloat(entry.key, value)
                                    is Boolean -> putBoolean(entry.key, value)
                                    else -> putString(entry.key, value.toString())
                                }
                            }
                        }
                    }
            }
            // This is reached for null input, an empty string or a null parse result. A filled
            // Bundle has already returned through the labeled return.
            null
        }.getOrNull()
    }
}
