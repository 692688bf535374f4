/*
 * Parses a queue of post links in an off-screen WebView, one page at a time. fetchDataAndDownload
 * adds tasks to the in-memory list pendingDownloads and to the Room table. If the queue was empty,
 * it loads the first link and arms timeoutTask. Page scripts call back through WebViewBridge,
 * which forwards each result pair to the bridge lambda. removeBatchDownload takes a finished item
 * out of memory and the database. The WebView is created lazily on the first loadPage call and
 * reused after that.
 */
package selnevia.instagram.video.downloader.photo.js

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import config.AppConfigHolder
import app.download2.BatchDownloadData
import app.download2.BatchWebViewClient
import app.download2.LoggingWebChromeClient
import app.download2.ParseRetryTask
import app.download2.WebClearRunnable
import app.download2.WebViewBridge
import app.download2.PostDetails
import webview.AppWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("SetJavaScriptEnabled")
class BatchWebViewDownloader(
    val parent: FrameLayout,
    val lifecycleOwner: LifecycleCoroutineScope
) {
    var webView: AppWebView? = null
    var javascriptHolder: WebViewBridge? = null
    
    /**
     * Receives each parsed result. It is read when each callback arrives, so it can be assigned
     * after the WebView exists.
     */
    var bridge: ((Pair<String, PostDetails>) -> Unit)? = null
    val parseTimeout = AppConfigHolder.getConfig().webParseTimeout()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write lists let main-thread and coroutine code add and remove items while other code
     * is iterating, without ConcurrentModificationException.
     */
    val pendingDownloads = CopyOnWriteArrayList<BatchDownloadData>()
    
    val urls = CopyOnWriteArrayList<String>()

    // 加载页面，首次调用时创建 WebView
    fun loadPage(url: String?) {        
        // 创建 WebView（如果不存在）
        if (webView == null) {
            // If the WebView cannot be built, the stack trace is printed and loadPage returns
            // without loading anything. A later call tries to create it again.
            webView = try { AppWebView(parent.context) } catch (e: Exception) { e.printStackTrace(); null }
            if (webView == null) return
            webView?.let { wv ->
                wv.webChromeClient = LoggingWebChromeClient()
                wv.webViewClient = BatchWebViewClient(this)
            }
            // The WebView must be attached to the parent to load pages, so it is added with a
            // width and height of 1.
            parent.addView(webView, 1, 1)  // 设置为1x1像素
            
            // 配置WebView
            webView!!.settings.apply {
                allowFileAccessFromFileURLs = false
                allowFileAccess = false
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = true
                useWideViewPort = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            
            // Cookie 设置
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)  // 第三方 Cookie
            
            // 添加JS桥接
            javascriptHolder = WebViewBridge(webView!!) { result ->
                bridge?.invoke(result)
            }
            // Page JavaScript reaches this object under the global name ADAPTATION_HOLDER.
            webView?.addJavascriptInterface(javascriptHolder!!, "ADAPTATION_HOLDER")
        }
        
        // A null url still creates the WebView but loads nothing.
        webView?.loadUrl(url ?: return)
    }

    /**
     * 所有任务都写入数据库，没有正在处理的任务时才开始解析第一条
     */
    fun fetchDataAndDownload(batchDownloadList: List<BatchDownloadData>) {
        // The check runs before addAll, so only a batch that arrives while the queue is empty
        // starts a page load. Later batches wait in the queue.
        if (pendingDownloads.isEmpty()) {
            val firstItem = batchDownloadList.firstOrNull()
            if (firstItem != null) {
                loadPage(firstItem.sourceUrl)
                // Removing the callback first leaves at most one pending timeout on the handler.
                mainHandler.removeCallbacks(timeoutTask)
                mainHandler.postDelayed(timeoutTask, 15000L)
            }
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            for (item in batchDownloadList) {
                BrowserBatchDatabase.batchDao.insert(item)
            }
        }
        pendingDownloads.addAll(batchDownloadList)
    }
    
    /**
     * 从内存中移除下载任务，并从数据库中删除
     */
    public fun removeBatchDownload(sourceUrl: String?): BatchDownloadData? {
        // Only the first item with a matching sourceUrl is removed. The method returns null and
        // touches nothing if no item matches.
        val item = pendingDownloads.firstOrNull { it.sourceUrl == sourceUrl }
        item?.let {
            pendingDownloads.remove(it)
            // 从数据库中删除
            lifecycleOwner.launch(Dispatchers.IO) {
                BrowserBatchDatabase.batchDao.delete(it)
            }
        }
        return item
    }
    
    /**
     * The timeout task is built with a reference to this downloader and is posted by
     * fetchDataAndDownload.
     */
    internal val timeoutTask = ParseRetryTask(this)
    val webViewClient = WebClearRunnable(this)
}
