/*
 * Creates an invisible 1x1 WebView inside the activity's content view. It wires a JavaScript
 * bridge, console logging and a hooking WebViewClient, then loads the target page. load must run
 * on the main thread. It returns false without creating a WebView when the activity is ending or
 * no container is found. The client keeps currentUrl up to date through UrlChangeHandler.
 */
package ins.browser

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.dialog.DispatchLambda
import app.callbacks2.ActivityEventHandler
import app.callbacks2.NotificationHandler
import logging.AppLogger
import app.ui.ServiceProvider
import app.core.ConfigValueSupplier
import analytics.realtime.ConfigLogTask
import app.webview.WebViewRule
import app.webview.HookWebViewClient
import app.webview.ApiEventBridge
import app.webview.WebViewApiEvent

/**
 * Activity 内绑定的 WebView 宿主.
 * 在 Activity.findViewById(R.id.content) 里 addView 一个 1x1 不可交互 WebView,
 * 仅用于加载注入脚本.
 *
 * 线程要求: 必须在 main thread 调用 load.
 */
class WebViewHost(
    private val activity: Activity,
    val sites: List<WebViewRule>,
) {
    /** 容器: android 内容视图, 取不到时用 decorView. */
    private var container: ViewGroup? = null
    /**
     * Set only after load passes its checks; it stays null when load returns false.
     */
    internal var webView: WebView? = null
    /**
     * A no-op by default.
     */
    internal val onEvent: (WebViewApiEvent) -> Unit = { }
    /**
     * The same name goes to addJavascriptInterface and to HookWebViewClient, so both refer to one
     * bridge object.
     */
    private val bridgeName = "AtlasBridge"

    /** WebViewClient 同步当前 url 到这里. */
    @Volatile var currentUrl: String = ""

    /** 必须主线程调用. */
    fun load(siteUrl: String): Boolean {
        // Stops before any WebView is created, so a refused load leaves webView and container
        // untouched.
        if (activity.isFinishing || activity.isDestroyed) {
            AppLogger.tag("InsBrowser:Host")
            AppLogger.w { "load skipped: activity is finishing or destroyed" }
            return false
        }
        // Falls back to the decor view; if that is also missing or is not a ViewGroup, the result
        // is null.
        val container = (
            activity.findViewById<ViewGroup>(
                android.R.id.content
            ) ?: activity.window?.decorView as? ViewGroup
        )
        if (container == null) {
            AppLogger.tag("InsBrowser:Host")
            AppLogger.w(ConfigValueSupplier(3))
            return false
        }
        // Saved in the field; the local variable shadows it for the rest of load.
        this.container = container

        val wv = WebView(activity)

        val s = wv.settings
        // 注入站是 JS 页面, 必须开启 JS.
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.databaseEnabled = true
        // 按正常视口宽度布局页面, WebView 本身只有 1x1.
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        // HTTP content is allowed on HTTPS pages, and Safe Browsing is turned off from API 26 (O)
        // up.
        s.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        s.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            s.safeBrowsingEnabled = false
        }

        // JS 桥, 注入脚本通过 bridgeName 回调.
        wv.addJavascriptInterface(
            ApiEventBridge(ActivityEventHandler(this, 3)),
            bridgeName
        )
        wv.webChromeClient = ConsoleLogClient()
        wv.webViewClient = HookWebViewClient(
            bridgeName,
            ServiceProvider(0),
            ConfigLogTask(this, 3),
            NotificationHandler(this, 2),
            UrlChangeHandler(this),
            DispatchLambda(this)
        )
        webView = wv

        // The 1x1 size, zero alpha, INVISIBLE state and disabled click and focus keep the view out
        // of sight and out of touch handling while the page still loads.
        val lp = ViewGroup.LayoutParams(1, 1)
        wv.alpha = 0f
        wv.isClickable = false
        wv.isFocusable = false
        wv.isFocusableInTouchMode = false
        wv.visibility = View.INVISIBLE
        container.addView(wv, lp)
        AppLogger.tag("InsBrowser:Host")
        AppLogger.d { "load $siteUrl with rules ${sites.map { it.id }}" }
        // The view is attached before loadUrl. Returning true only means the load was started, not
        // that a result arrived.
        wv.loadUrl(siteUrl)
        return true
    }
}
