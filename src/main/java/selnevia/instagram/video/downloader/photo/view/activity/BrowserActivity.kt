/*
 * Hosts an in-app WebView browser that opens a login or target page, follows each page load and
 * lets the user batch-download media that the page scripts report. onCreate reads the entry source
 * and URL from the intent. It swaps in the login page for some entries that lack a session cookie,
 * then builds the WebView through setupWebViewIfNeed. That method wires the page client, the
 * chrome client and the JavaScript bridge that pages reach as ADAPTATION_HOLDER. Each finished
 * load runs the page parse script, rechecks the login cookie and refreshes the batch button from
 * the bridge's collected entries. Network changes either reload the page or show the error layout,
 * and startBatchDownload applies the unlock rules, then splits the chosen items between a
 * WebView-based parser and the download manager.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import app.theme.AppTheme
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import actions.DialogCancelAction
import base.BrowserDownloadListener
import ext.DialogExt
import app.download.EventAgent
import app.download.SessionCookieChecker
import purchase.VipManager
import browser.BatchDownloadClickListener
import browser.BatchUnlockCallback
import browser.BrowserBottomPanel
import browser.BrowserTopBar
import browser.JsHolderMainCollector
import browser.MenuCallback
import browser.TopBarCallback
import browser.UnlockDialogDismissListener
import browser.UnlockRewardCallback
import browser.WebViewLoadedTask
import callbacks.JsHolderCallback
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import core.HideProgressRunnable
import app.ui.actions.UiRepository
import app.ui.binding.ActivityBrowserBinding
import util.DialogUtils as SafeDialog
import app.download3.DownloadManager
import click.throttle.ThemeUtils as ClickExt
import home.HomeState
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader
import java.util.Locale
import app.download2.BatchDownloadData
import app.download2.BrowserJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.RefreshClickListener
import logging.AppLogger
import app.batchdownload.DownloadSource
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.parse.parseStartNotify
import register.OpenBrowserRegisterAction
import reward.RewardAdManager
import app.coroutine.AppScope
import story.StoryLoginState
import app.dialog.MultiSelectViewModel
import app.dialog.CommonTipsDialog
import app.guide.GuidDefaultData
import app.core.RemoteConfig as ConfigUtils
import app.core.NetworkErrorToastRunnable as NoNetworkToastTask
import webview.BrowserWebView

/**
 * binding, webView and browserJsHolder are filled in during onCreate and setupWebViewIfNeed.
 * browserJsHolder is lateinit and is set only once a WebView has been created, so any code that
 * reads it must run after a successful setup.
 */
class BrowserActivity : BaseCompatActivity() {

    /**
     * Assigned in onCreate; if inflation throws, the activity finishes before anything reads it.
     */
    lateinit var binding: ActivityBrowserBinding
    /**
     * Created on the first batch that holds items needing a parse, then reused for later batches.
     */
    private var batchWebViewDownloader: BatchWebViewDownloader? = null

    /**
     * The page opened when the WebView is created: the "load_url_key" extra, otherwise
     * defaultUrl(). onCreate replaces it with the login page for some entries.
     */
    var loadUrl: String? = null
    /**
     * Keeps the originally requested URL when onCreate swaps in the login page.
     */
    var pendingUrl: String? = null
    /**
     * Entry point from the "from_key" extra. It decides the login redirect, the story-login flag
     * and the parse-failure flag, and it labels the reward dialog ("post_tab" when null).
     */
    var fromSource: String? = null

    companion object {
        /**
         * Shared by every instance; checkIsLogined sets it.
         */
        val loggedInFlag = MutableStateFlow(false)
        val pendingFlow = MutableStateFlow<String?>(null)

        /** The download guide to show over the page; null while none shows. */
        val howToDownloadGuide = MutableStateFlow<GuidDefaultData?>(null)

        /**
         * Reads the cookie strings for the configured browser URL and login URL, which both
         * default to the same site root. The flag is true if either string contains "sessionid".
         * For example, "csrftoken=a; sessionid=b" gives true, while null for both gives false. It
         * is a substring test, so any cookie text holding that word counts.
         */
        fun checkIsLogined(activity: BrowserActivity) {
            val cookie = CookieManager.getInstance().getCookie(ConfigUtils.getString("ins_browser_url", "https://www.instagram.com/"))
            val cookie2 = CookieManager.getInstance().getCookie(ConfigUtils.getString("ins_login_url", "https://www.instagram.com/"))
            loggedInFlag.value = (
                cookie != null && cookie.contains("sessionid") ||
                        cookie2 != null && cookie2.contains("sessionid")
            )
            AppLogger.d { "checkIsLogined: ${loggedInFlag.value}" }
        }

        /**
         * With a session cookie this returns the browser URL, otherwise the login URL; both keys
         * fall back to the same default.
         */
        fun defaultUrl(): String {
            return if (SessionCookieChecker.hasSessionCookie()) {
                ConfigUtils.getString("ins_browser_url", "https://www.instagram.com/")
            } else {
                ConfigUtils.getString("ins_login_url", "https://www.instagram.com/")
            }
        }

        /**
         * Writes the extras under "from_key" and "load_url_key", the same keys onCreate reads.
         */
        fun start(activity: Context, fromSource: String?, loadUrl: String) {
            activity.startActivity(
                Intent(activity, BrowserActivity::class.java).apply {
                    putExtra("from_key", fromSource)
                    putExtra("load_url_key", loadUrl)
                }
            )
        }

        fun launch(context: Context, fromSource: String?, loadUrl: String) = start(context, fromSource, loadUrl)
    }

    /** Opens the browser at a page, for the entry point [fromSource]; the names its callers use. */
    object Launcher {
        @JvmStatic
        fun start(context: Context, fromSource: String?, loadUrl: String) = BrowserActivity.start(context, fromSource, loadUrl)

        @JvmStatic
        fun open(context: Context, fromSource: String?, loadUrl: String) = BrowserActivity.start(context, fromSource, loadUrl)

        @JvmStatic
        fun launch(context: Context, fromSource: String?, loadUrl: String) = BrowserActivity.start(context, fromSource, loadUrl)
    }

    /**
     * Tracks open reward dialogs; showUnlockDialog shows a new one only while this list is empty.
     */
    val dialogs = ArrayList<Dialog>()
    /**
     * Passed to the JavaScript bridge when the WebView is built.
     */
    val viewModel: MultiSelectViewModel by viewModels()

    val topBarCallback = TopBarCallback(this, 0)
    val menuCallback = MenuCallback(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URL extra falls back to defaultUrl().
        fromSource = intent?.getStringExtra("from_key")
        loadUrl = intent?.getStringExtra("load_url_key") ?: defaultUrl()

        // Without a login session these entries open the login page first and keep the target for later
        if ((fromSource == "main_menu_search" || fromSource == "parse_failed" || fromSource == "parse_failed_STORY"
                    || fromSource == "person_search" || fromSource == "person_user")
            && !SessionCookieChecker.hasSessionCookie()
        ) {
            pendingUrl = loadUrl
            // The enclosing check has just found no session cookie, so defaultUrl() yields the
            // login URL here.
            loadUrl = defaultUrl()
        }

        // currentUrl is declared further down, but every property is initialised at construction,
        // before onCreate runs.
        currentUrl.value = loadUrl ?: defaultUrl()
        // If inflation fails, the error is recorded and the activity finishes; the return keeps
        // the code below from touching the binding.
        try {
            this.binding = ActivityBrowserBinding.inflate(layoutInflater)
            setContentView(binding.root)
        } catch (e: Exception) {
            EventAgent.recordError(e)
            finish()
            return
        }

        setupSystemBars(topBar = binding.composeTopBar)

        EventAgent.logEvent("browser_enter", bundleOf("from" to fromSource))

        // Applies the current network state at once. This runs before the WebView exists, so when
        // connected, reload() only hides the error layout, because webView is still null.
        onNetworkChanged(NetworkUtils.isConnected())
        // Unregistered in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)

        if (fromSource == "parse_failed_STORY" && !SessionCookieChecker.hasSessionCookie()) {
            StoryLoginState.needLogin.value = true
        }

        ClickExt.setTrackedClickListener(500, RefreshClickListener(this, 1), binding.tvRefresh)

        // Creates the WebView and starts loading loadUrl before the Compose top and bottom bars
        // are set.
        setupWebViewIfNeed()
        binding.composeBottom.setContent { AppTheme.ProvideAppTheme { BrowserBottomPanel(this) } }
        binding.composeTopBar.setContent { AppTheme.ProvideAppTheme { BrowserTopBar(this) } }

        // Back steps through WebView history first and finishes only when there is no history or
        // no WebView.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Null before creation, after the renderer is lost and if construction throws; every use is
     * null-safe.
     */
    var webView: BrowserWebView? = null

    /**
     * updateBatchButton reads this without a check, so it must not run before a WebView has been
     * set up.
     */
    lateinit var browserJsHolder: BrowserJsBridge
    /**
     * Counts reloads after home-page errors; onReceivedError stops retrying once this reaches 3.
     */
    var retryCount = 0

    /**
     * Does nothing while a WebView exists, so onResume and renderer-loss recovery can call it
     * freely. If the constructor throws, webView stays null and nothing else is set up.
     */
    fun setupWebViewIfNeed() {
        AppLogger.d { "setupWebViewIfNeed" }
        if (webView == null) {
            val created = try {
                BrowserWebView(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            created?.let {
                // Clears any earlier WebView from the container; -1 and -1 are MATCH_PARENT for
                // width and height.
                binding.flWeb.removeAllViews()
                binding.flWeb.addView(it, -1, -1)
                // File access is off, content access is on, JavaScript, DOM storage and database
                // are on, and media playback needs a user gesture.
                it.settings.apply {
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
                }
                // Compatibility mode lets an https page load some insecure subresources.
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)

                val webClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        AppLogger.d { "onPageFinished: $url" }
                        // The URL is placed inside a single-quoted JavaScript string
                        val safeUrl = url.orEmpty().replace("\\", "\\\\").replace("'", "\\'")
                        // Sends the full page HTML and URL to the bridge. The same call runs again
                        // when progress reaches 100, so a page can be parsed twice.
                        view?.evaluateJavascript(
                            "(function() { ADAPTATION_HOLDER.parseHomeOrPostHtml(document.documentElement.outerHTML, '$safeUrl'); })();",
                            null
                        )
                        // Writes in-memory cookies to persistent storage, so a login made in the
                        // page survives a restart.
                        CookieManager.getInstance().flush()

                        val loginUrl = url ?: ""
                        // A null URL becomes "", which fails toHttpUrl, so updateBatchButton
                        // changes nothing.
                        this@BrowserActivity.updateBatchButton(loginUrl)

                        checkIsLogined(this@BrowserActivity)
                        // For a parse_failed entry without a cookie, onCreate set loadUrl to the
                        // login page. Finishing exactly that URL string, while still without a
                        // cookie, sets the parse-failed flag. A URL that differs only by a
                        // trailing slash does not match.
                        if (fromSource == "parse_failed" && url == loadUrl && !SessionCookieChecker.hasSessionCookie()) {
                            browserJsHolder.parseFailedFlow.value = true
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        AppLogger.d { "onPageStarted: $url" }
                        if (url != null) {
                            // Reading the script may hit assets, so it runs on IO;
                            // ReadyScriptLoader posts the injection back to the main thread. It
                            // uses the WebView that was created here, not the callback's view
                            // argument.
                            GlobalScope.launch(Dispatchers.IO) {
                                ReadyScriptLoader(
                                    this@BrowserActivity,
                                    it
                                ).load()
                            }
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        AppLogger.e { "onReceivedError: ${request?.url}, ${error?.errorCode}" }
                        val requestUrl = request?.url?.toString()
                        // Retry the home page a few times before showing the error layout
                        if (requestUrl == "https://www.instagram.com/") {
                            // Example: the first three failures reload with retryCount at 0, 1 and
                            // 2, and the fourth shows the error layout. The log prints the value
                            // before the increment.
                            if (this@BrowserActivity.retryCount < 3) {
                                // reload() also makes the WebView visible again and hides the
                                // error layout.
                                this@BrowserActivity.reload()
                                AppLogger.d { "reload after error, retry: $retryCount" }
                                retryCount++
                            } else {
                                this@BrowserActivity.webView?.visibility = View.INVISIBLE
                                binding.layoutNetworkError.visibility = View.VISIBLE
                                AppLogger.d { "show error layout, retry: $retryCount" }
                            }
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        // Fires for every resource with an HTTP error. It logs the status code (-1
                        // without a response) and the WebView's current page URL, not the URL of
                        // the failing request.
                        val bundle = Bundle()
                        bundle.putInt("reason", errorResponse?.statusCode ?: -1)
                        bundle.putString("link", view?.url ?: "")
                        EventAgent.logEvent("browser_exception", bundle)
                        AppLogger.d { "onReceivedHttpError: ${errorResponse?.statusCode}" }
                    }

                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        // Returning true tells the system the renderer loss was handled, so the
                        // app process is not killed. The dead WebView is dropped and a new one
                        // is created in its place.
                        if (view != null && view == this@BrowserActivity.webView) {
                            (view.parent as? ViewGroup)?.removeView(view)
                            view.destroy()
                            // webView must be cleared first, because setupWebViewIfNeed does
                            // nothing while it is set. The new WebView reloads loadUrl, not the
                            // page that was showing.
                            this@BrowserActivity.webView = null
                            this@BrowserActivity.setupWebViewIfNeed()
                        }
                        return true
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A request without a URL falls back to default handling.
                        val url = request?.url ?: return super.shouldOverrideUrlLoading(
                            view,
                            request
                        )
                        val urlString = url.toString()
                        // Updated for every intercepted navigation, including those blocked below.
                        currentUrl.value = urlString
                        AppLogger.d { "shouldOverrideUrlLoading: $urlString" }

                        // Returning true drops intent links, app links and store-scheme links
                        // without loading anything.
                        if (urlString.startsWith("intent:") ||
                            urlString.startsWith("https://applink.instagram.com") ||
                            urlString.startsWith("itms-appss")
                        ) {
                            return true
                        }
                        // The OAuth page is never loaded in the WebView; a tips dialog offers the
                        // system browser instead.
                        if (urlString.contains("https://m.facebook.com/dialog/oauth")) {
                            EventAgent.logEvent("system_browser_register_dialog_show", null)
                            SafeDialog.showSafely(
                                CommonTipsDialog.newInstance(
                                    content = this@BrowserActivity.getString(R.string.open_browser_to_register),
                                    confirmText = this@BrowserActivity.getString(R.string.confirm),
                                    cancelText = this@BrowserActivity.getString(R.string.cancel),
                                    onConfirm = OpenBrowserRegisterAction(
                                        this@BrowserActivity,
                                        1
                                    ),
                                    onCancel = DialogCancelAction(1)
                                ), this@BrowserActivity
                            )
                            return true
                        }
                        val linkUrl = request.url?.toString()
                        if (linkUrl != null) {
                            // The root-locale lowercase makes the scheme and extension checks
                            // case-insensitive on any device locale. For example, a link ending in
                            // ".MP4" goes to a VIEW intent, but one ending in ".mp4?x=1" does not
                            // match.
                            val lowerCase = linkUrl.lowercase(Locale.ROOT)
                            // Non-web schemes, store links and file downloads go to other apps
                            if (!lowerCase.startsWith("http:") && !lowerCase.startsWith("https:")
                                || lowerCase.contains("play.google.com")
                                || lowerCase.endsWith(".apk") || lowerCase.endsWith(".mp4")
                                || lowerCase.endsWith(".mkv") || lowerCase.endsWith(".pdf")
                                || lowerCase.endsWith(".mp3") || lowerCase.endsWith(".3gp")
                                || lowerCase.endsWith(".rmvb") || lowerCase.endsWith(".ppt")
                                || lowerCase.endsWith(".wma") || lowerCase.endsWith(".jpg")
                                || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".png")
                            ) {
                                // If no app can handle the intent, the exception is caught and the
                                // WebView loads the link itself.
                                try {
                                    this@BrowserActivity.startActivity(
                                        Intent("android.intent.action.VIEW").apply {
                                            data = Uri.parse(linkUrl)
                                        }
                                    )
                                    return true
                                } catch (e3: Exception) {
                                    e3.printStackTrace()
                                }
                            }
                        }
                        // The default result lets the WebView load the link.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                it.webViewClient = webClient

                val webChrome = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        AppLogger.d { "onConsoleMessage: ${consoleMessage?.message()}" }
                        return super.onConsoleMessage(consoleMessage)
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        AppLogger.d { "onProgressChanged: $newProgress" }
                        // Progress runs from 0 to 100, stored as a float.
                        progressFlow.value = newProgress.toFloat()
                        // Falls back to defaultUrl() while the WebView has no URL yet.
                        currentUrl.value = view?.url ?: defaultUrl()

                        if (newProgress == 100) {
                            val newUrl = view?.url ?: ""
                            this@BrowserActivity.updateBatchButton(newUrl)
                            checkIsLogined(this@BrowserActivity)
                            // Removing first means repeated 100 reports restart the 600 ms hide
                            // delay instead of stacking runnables.
                            App.mainHandler.removeCallbacks(progressRunnable)
                            App.mainHandler.postDelayed(progressRunnable, 600)
                            App.mainHandler.postDelayed(WebViewLoadedTask(it), 200)

                            val pageUrl = view?.url ?: defaultUrl()
                            // The URL is placed inside a single-quoted JavaScript string
                            val safeUrl = pageUrl.replace("\\", "\\\\").replace("'", "\\'")
                            view?.evaluateJavascript(
                                "(function() { ADAPTATION_HOLDER.parseHomeOrPostHtml(document.documentElement.outerHTML, '$safeUrl'); })();",
                                null
                            )
                        }
                    }
                }
                it.webChromeClient = webChrome

                // The bridge gets the activity, the WebView and the view model. Scripts call it by
                // the name ADAPTATION_HOLDER, so the name must match the strings evaluated above.
                val holder = BrowserJsBridge(this, it, viewModel)
                browserJsHolder = holder
                it.addJavascriptInterface(holder, "ADAPTATION_HOLDER")

                lifecycleScope.launch {
                    // Each loadMoreState emission refreshes the batch button for the WebView's
                    // current URL.
                    browserJsHolder.loadMoreState.collect(UrlRefreshCollector(this@BrowserActivity))
                }

                // Assigned before loadPage, so loadPage does not reenter setupWebViewIfNeed and
                // build a second WebView.
                webView = it
                this.loadPage(loadUrl ?: defaultUrl())
                EventAgent.setUserProperty(
                    "is_ins_login",
                    SessionCookieChecker.hasSessionCookie().toString()
                )

                it.setDownloadListener(BrowserDownloadListener(this))

                // Errors while applying dark mode are swallowed; on API 33 and up, algorithmic
                // darkening follows the same theme check.
                runCatching {
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        val isDark = isDarkTheme()
                        WebSettingsCompat.setForceDark(
                            it.settings,
                            if (isDark) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                        )
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.settings.setAlgorithmicDarkeningAllowed(isDark)
                        }
                    }
                }

                browserJsHolder.dataCallback = JsHolderCallback(this, 2)
                // This collector runs on the IO dispatcher; the two after it use the lifecycle
                // scope's default main dispatcher.
                lifecycleScope.launch(Dispatchers.IO, block = JsHolderIoCollector(browserJsHolder, this@BrowserActivity))
                lifecycleScope.launch(block = JsHolderMainCollector(browserJsHolder, this@BrowserActivity))
                lifecycleScope.launch(block = BrowserStateCollector(this@BrowserActivity))
            }
        }
    }

    /**
     * Creates the WebView when it is missing; if creation fails, the load is dropped.
     */
    fun loadPage(url: String) {
        AppLogger.d { "loadPage: $url" }
        SessionCookieChecker.hasSessionCookie()
        if (webView == null) {
            setupWebViewIfNeed()
        }
        webView?.loadUrl(url)
    }

    /**
     * Shows the WebView, hides the error layout and reloads. With no WebView, only the layouts
     * change.
     */
    fun reload() {
        AppLogger.d { "reload" }
        SessionCookieChecker.hasSessionCookie()
        webView?.visibility = View.VISIBLE
        binding.layoutNetworkError.visibility = View.INVISIBLE
        webView?.reload()
    }

    /**
     * Last reported load progress, 0 to 100.
     */
    val progressFlow = MutableStateFlow(0.0f)
    val listFlow = MutableStateFlow<List<BatchDownloadData>>(emptyList())
    /**
     * Posted 600 ms after a load reaches 100.
     */
    val progressRunnable = HideProgressRunnable(this, 1)

    /**
     * Ignored while any tracked dialog is open, so only one unlock dialog shows at a time. The
     * wrapped callback is handed to the reward dialog.
     */
    fun showUnlockDialog(btnText: String, title: String, content: String, pointsText: String? = null, callback: (() -> Unit)? = null) {
        if (dialogs.isEmpty()) {
            val unlocker = RewardAdManager.getInstance()
            val dialog = unlocker.createRewardDialog(
                this,
                fromSource ?: "post_tab",
                btnText,
                title,
                content,
                null,
                pointsText,
                UnlockRewardCallback(callback)
            )
            dialogs.add(dialog)
            dialog.setOnDismissListener(UnlockDialogDismissListener(this))
            SafeDialog.show(dialog)
        }
    }

    fun startBatchDownload(
        isNoAutoMode: Boolean,
        list: ArrayList<BatchDownloadData>,
        onUnlock: () -> Unit
    ) {
        // Offline, it shows a toast on the UI thread and returns without calling onUnlock.
        if (!NetworkUtils.isConnected()) {
            ThreadUtils.runOnUiThread(NoNetworkToastTask())
            return
        }
        val size = list.size
        // Batches of more than one item need an unlock unless VIP or already unlocked
        if (size != 1 && !VipManager.isVip() && !isNoAutoMode) {
            // Examples for a non-VIP user in auto mode: 5 items get the normal unlock dialog with
            // the points text, and 20 items get the maximum dialog without it. An empty list
            // matches neither branch and simply returns.
            if (size in 2..12) {
                this@BrowserActivity.showUnlockDialog(
                    "batch_unlock",
                    this@BrowserActivity.getString(R.string.batch_download_unlock_tips),
                    this@BrowserActivity.getString(R.string.batch_download_unlock_normal_desc),
                    this@BrowserActivity.getString(R.string.watch_ad_to_batch_download),
                    BatchUnlockCallback(this@BrowserActivity, list, onUnlock)
                )
                return
            }
            if (size > 12) {
                this@BrowserActivity.showUnlockDialog(
                    "batch_more",
                    this@BrowserActivity.getString(R.string.batch_download_maximum_unlock_tips),
                    this@BrowserActivity.getString(R.string.batch_download_unlock_maximum_desc),
                    callback = BatchUnlockCallback(this@BrowserActivity, list, onUnlock)
                )
            }
            // Nothing is downloaded on this path; the list and onUnlock go to BatchUnlockCallback.
            return
        }
        // needParse items go to imageList, the rest to videoList, so each item lands in exactly
        // one list.
        val imageList = ArrayList<BatchDownloadData>()
        var i = 0
        while (i < list.size) {
            if (list[i].needParse) {
                imageList.add(list[i])
            }
            i++
        }
        val videoList = ArrayList<BatchDownloadData>()
        var k = 0
        while (k < list.size) {
            if (!list[k].needParse) {
                videoList.add(list[k])
            }
            k++
        }
        EventAgent.logEvent(
            "browser_batch_download_click", bundleOf(
                "from" to fromSource,
                "num" to size
            )
        )

        // Items needing a parse go to a WebView-based downloader hosted in the same container as
        // the browser.
        if (imageList.isNotEmpty()) {
            if (batchWebViewDownloader == null) {
                batchWebViewDownloader = BatchWebViewDownloader(binding.flWeb, lifecycleScope)
            }
            batchWebViewDownloader!!.fetchDataAndDownload(imageList)

            imageList.forEach {
                // Items with no source URL get no parse-start event but were already passed to the
                // downloader above.
                val url = it.taskVO?.mediaInfo?.source ?: return@forEach

                AppLogger.tag("ParseManager")
                AppLogger.d { "parse: $url" }

                AppScope.instance.launch { parseStartNotify(url) }
            }
        }

        if (videoList.isNotEmpty()) {
            // Items with no taskVO are skipped.
            val infoList = videoList.mapNotNull { it.taskVO }

            infoList.forEach {
                if (it.linkInfoList.isEmpty()) {
                    // An empty link list is filled from the database by media source before the
                    // download starts; the query runs on the calling thread.
                    it.linkInfoList = ArrayList(MediaInfoDatabase2.getInstance(this).linkInfoDao().getBySource(it.mediaInfo.source))
                }
                DownloadManager.startDownload(it, DownloadSource.BROWSER, true)
            }

            // The interstitial shows only for a single non-parse item and a non-VIP user.
            if (size == 1 && !VipManager.isVip()) {
                UiRepository.showBrowserInterstitial()
            }
        }
        // Called after both paths, including when both lists are empty.
        onUnlock()
    }

    /**
     * Routes connect and disconnect events to onNetworkChanged.
     */
    val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            this@BrowserActivity.onNetworkChanged(true)
        }

        override fun onDisconnected() {
            this@BrowserActivity.onNetworkChanged(false)
        }
    }

    fun updateBatchButton(url: String) {
        val parsed = runCatching { url.removeSuffix("/").toHttpUrl() }.getOrNull()
        if (parsed?.host == "www.instagram.com") {
            val segments = parsed.pathSegments
            // True only for exactly one non-empty path segment.
            val isUserPage = !(segments.isEmpty() || segments.size != 1 || segments[0].length <= 0)
            val hasPosts = (isUserPage || browserJsHolder.isProfilePage) &&
                    browserJsHolder.userTimelineEntries[url]?.flatMap { it.dataList }?.isNotEmpty() == true

            var hasReels = false
            var hasTagged = false
            // Story counts when the URL yields a story id and any story data is stored, under any
            // key.
            val hasStory = BrowserJsBridge.getStoryId(url) != null && browserJsHolder.storyByKey.isNotEmpty()
            var hasSaved = false
            if (segments.isNotEmpty() && segments.size == 2 && segments[0].length > 0) {
                if (segments[1] == "reels") {
                    hasReels = browserJsHolder.clipsUserEntries[url]?.flatMap { it.dataList }?.isNotEmpty() == true
                }
                if (segments[1] == "tagged") {
                    hasTagged = browserJsHolder.userTagsEntries[url]?.flatMap { it.dataList }?.isNotEmpty() == true
                }
                if (segments[1] == "saved") {
                    hasSaved = browserJsHolder.savedPostsEntries[url]?.flatMap { it.dataList }?.isNotEmpty() == true
                }
            }

            AppLogger.d { "updateBatchButton: posts=$hasPosts, reels=$hasReels, tagged=$hasTagged" }
            // Hidden only when all five checks are false.
            binding.batchDownloadBtn.visibility =
                if (!hasPosts && !hasReels && !hasTagged && !hasSaved && !hasStory) View.GONE else View.VISIBLE
            // The click listener is reinstalled on every call that reaches here.
            ClickExt.setTrackedClickListener(500, BatchDownloadClickListener(this), binding.batchDownloadBtn)
        }
    }

    /**
     * Last known page URL, set at start, on intercepted navigation and on progress.
     */
    val currentUrl = MutableStateFlow("")
    val connectedFlag = MutableStateFlow(false)

    /**
     * Reconnecting reloads the page; disconnecting hides the WebView behind the error layout.
     */
    fun onNetworkChanged(connected: Boolean) {
        AppLogger.d { "onNetworkChanged: $connected" }
        if (connected) {
            this@BrowserActivity.reload()
        } else {
            webView?.visibility = View.INVISIBLE
            binding.layoutNetworkError.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::browserJsHolder.isInitialized) {
                AppLogger.d { "onDestroy" }
                AppLogger.d { "reset browser state" }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventAgent.recordError(e)
        }
        // Pairs with the registration in onCreate.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        webView?.let {
            // The WebView is detached from its parent before destroy(); errors during teardown are
            // only printed.
            try {
                val parent = it.parent
                if (parent is ViewGroup) {
                    parent.removeView(it)
                }
                it.stopLoading()
                it.settings.javaScriptEnabled = false
                it.clearHistory()
                it.clearView()
                it.removeAllViews()
                it.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // Rebuilds the WebView if it is null, for example when creation failed earlier.
        setupWebViewIfNeed()
    }

    override fun finish() {
        super.finish()
        // Runs for back navigation, failed inflation and any other finish; it logs after
        // super.finish() and marks the browser as finished for the home screen.
        EventAgent.logEvent("browser_finish", bundleOf("from" to fromSource))
        HomeState.setBrowserFinished(true)
    }
}
