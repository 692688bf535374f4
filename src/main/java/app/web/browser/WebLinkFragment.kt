/*
 * Hosts one web page inside a fragment. The arguments supply the URL, a display name, a source tag
 * and two flags. onViewCreated builds an AppWebView, configures its settings, JavaScript bridge,
 * clients and download listener, and then starts loading the URL. The web view goes into
 * toolsContainer either at once or later through attachWebView, depending on the auto-add flag. A
 * toolbar of listener objects that each receive this fragment drives navigation, and
 * updateNavButtons copies the web view's history state onto the back and forward icons.
 */
package app.web.browser

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.analytics.Analytics
import base.BaseFragment
import databinding.FragmentInsWebLinkBinding
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import com.blankj.utilcode.util.NetworkUtils
import jsbridge.JsBridge
import listeners.RefreshClickListener
import logging.AppLogger as Logger
import click.throttle.setTrackedClickListener as setThrottledClickListener
import app.core.AppUtils.openUrl
import webview.AppWebView

class WebLinkFragment : BaseFragment(9) {

    lateinit var binding: FragmentInsWebLinkBinding
    /**
     * Stays null if the AppWebView constructor throws, because construction runs inside
     * runCatching, so every later use goes through a safe call.
     */
    var webView: AppWebView? = null
    var firstLoad = false
    val viewModel: WebLinkViewModel by activityViewModels()

    /**
     * Holds the elapsedRealtime value at which loading began, or -1 until a load of a non-empty
     * URL is started.
     */
    var loadStartTime: Long = -1L

    /**
     * Each argument is read lazily once and falls back to an empty string or the stated default
     * when the arguments or the key are missing.
     */
    private val site by lazy {
        arguments?.getString("link_url") ?: ""
    }
    val name by lazy {
        arguments?.getString("page_name") ?: ""
    }
    private val from by lazy {
        arguments?.getString("from") ?: ""
    }
    private val showTools by lazy {
        arguments?.getBoolean("forward_back", false) ?: false
    }
    /**
     * Defaults to true, so the web view is attached during onViewCreated unless the caller passes
     * false for auto_add_web_view.
     */
    private val loadOnCreate by lazy {
        arguments?.getBoolean("auto_add_web_view", true) ?: true
    }
    /**
     * Lazy, so requireActivity is only called on first use in onViewCreated, when the fragment is
     * attached.
     */
    private val jsBridge: JsBridge by lazy {
        JsBridge(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInsWebLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("go_view_web", bundleOf("name" to name))

        // Construction and the optional attach share one runCatching, so an exception in either is
        // swallowed. webView remains null only when the constructor itself threw.
        context?.let { ctx ->
            runCatching {
                webView = AppWebView(ctx)
                if (loadOnCreate) {
                    attachWebView()
                }
            }
        }

        webView?.run {
            settings.run {
                allowFileAccessFromFileURLs = false
                allowFileAccess = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                mediaPlaybackRequiresUserGesture = true
                setSupportMultipleWindows(false)
                javaScriptEnabled = true
            }
            // Registers the bridge under the global name InsJsBridge, which page scripts use to
            // reach it.
            addJavascriptInterface(jsBridge, "InsJsBridge")
            settings.run {
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                databaseEnabled = true
                domStorageEnabled = true
                // The cache policy is chosen once, at setup. When there is no connection, cached
                // content is used even if it is stale, with the network as a fallback.
                cacheMode = if (NetworkUtils.isConnected()) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
                // allow HTTP sub-resources on HTTPS pages
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Force-dark setup is wrapped so that an exception from the compat calls does not stop
            // the client and load steps that follow.
            runCatching {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    // Follows the host activity's theme. A host that is not a BaseCompatActivity
                    // counts as light, so force dark is turned off.
                    val isDark = (activity as? BaseCompatActivity)?.isDarkTheme() == true
                    WebSettingsCompat.setForceDark(
                        settings,
                        if (isDark) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                    )
                    // On API 33 and above, algorithmic darkening is set with the same flag as
                    // force dark.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        settings.isAlgorithmicDarkeningAllowed = isDark
                    }
                }
            }
        }
        webView?.run {
            webChromeClient = TitleChromeClient(this@WebLinkFragment)
            webViewClient = PageLoadClient(this@WebLinkFragment)
            // this@run is the web view itself, not the fragment.
            setDownloadListener(HowToDownloadAction(this@run))
        }
        // With no link_url argument nothing loads, loadStartTime stays -1 and no load-start event
        // is logged.
        if (site.isNotEmpty()) {
            Logger.setTag("jsHolderLogger")
            Logger.log { "loadUrl: $site" }
            webView?.loadUrl(site)
            // Taken right after loadUrl is issued. elapsedRealtime is monotonic, so later
            // durations are not skewed by wall-clock changes.
            loadStartTime = SystemClock.elapsedRealtime()
            Analytics.logEvent("web_page_load_start", bundleOf("name" to name))
        }

        // The toolbar is hidden unless forward_back was passed as true.
        binding.llTools.isGone = !showTools
        // Every toolbar control is registered with the same interval value of 500 and its own
        // listener object built around this fragment.
        setThrottledClickListener(500, PreviousClickListener(this), binding.ivPrevious)
        setThrottledClickListener(500, NextClickListener(this), binding.ivNext)
        setThrottledClickListener(500, HomeClickListener(this), binding.ivHome)
        setThrottledClickListener(500, RefreshClickListener(this, 1), binding.ivRefresh)
        setThrottledClickListener(500, ToolsExpandListener(this), binding.ivClose)
        setThrottledClickListener(500, ToolsCollapseListener(this), binding.llToolsPackUp)
        // Runs once here so that the back and forward icons start in a state matching the new web
        // view's history.
        updateNavButtons()
    }

    /**
     * The web view is stopped, destroyed and detached inside runCatching, so an exception there
     * does not skip super.onDestroy.
     */
    override fun onDestroy() {
        webView?.run {
            runCatching {
                stopLoading()
                destroy()
                (parent as? ViewGroup)?.removeView(this)
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the web view, so its processing follows the
        // fragment lifecycle.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    // Puts the web view into the empty container on its first attach.
    fun attachWebView() {
        // A non-empty container means the web view was already added. Repeat calls therefore
        // neither re-add it nor log the first-load event again.
        val shouldAttachView = binding.toolsContainer.childCount == 0
        Logger.log { "shouldAttachView: $shouldAttachView" }
        // Does nothing when the web view could not be created.
        webView?.let { wv ->
            if (shouldAttachView) {
                Analytics.logEvent(
                    "web_url_first_load",
                    bundleOf("from" to from, "site" to site)
                )
                binding.toolsContainer.run {
                    removeAllViews()
                    addView(wv, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
            }
        }
    }

    /**
     * Delegates to the companion helper and passes this fragment for its context.
     */
    fun openExternalLink(url: String?): Boolean = openExternalLink(this, url)

    /**
     * Enabled buttons are fully opaque and disabled ones are drawn at 0.3 alpha. For example, with
     * back history but no forward history, ivPrevious shows at 1 and ivNext at 0.3.
     */
    fun updateNavButtons() {
        val canBack = webView?.canGoBack() == true
        binding.ivPrevious.isEnabled = canBack
        binding.ivPrevious.alpha = if (canBack) 1f else 0.3f
        val canForward = webView?.canGoForward() == true
        binding.ivNext.isEnabled = canForward
        binding.ivNext.alpha = if (canForward) 1f else 0.3f
    }

    companion object {
        /**
         * When isToLeft is true, toView slides in from one width to the left while fromView fades
         * out. When it is false, toView slides out to the left and fades while fromView fades in.
         * Both sets run for 200 ms, and the incoming fade starts 80 ms late.
         */
        fun slideTransition(toView: View, fromView: View, isToLeft: Boolean) {
            if (isToLeft) {
                // For a view 400 px wide, translationX moves from -400 to 0.
                val animation1 = ObjectAnimator.ofFloat(toView, "translationX", -toView.width.toFloat(), 0f)
                val animation2 = ObjectAnimator.ofFloat(fromView, "alpha", 1f, 0f)
                val animation3 = ObjectAnimator.ofFloat(toView, "alpha", 0f, 1f)

                animation3.startDelay = 80
                val set = AnimatorSet()
                set.playTogether(animation1, animation2, animation3)
                set.duration = 200
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Once the set ends, fromView is made invisible but keeps its layout
                        // space.
                        fromView.isInvisible = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                set.start()
            } else {
                val animation1 = ObjectAnimator.ofFloat(toView, "translationX", 0f, -toView.width.toFloat())
                val animation2 = ObjectAnimator.ofFloat(toView, "alpha", 1f, 0f)
                val animation3 = ObjectAnimator.ofFloat(fromView, "alpha", 0f, 1f)

                animation3.startDelay = 80
                val set = AnimatorSet()
                set.playTogether(animation1, animation2, animation3)
                set.duration = 200
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // In the reverse direction, fromView is made visible when the set ends.
                        fromView.isVisible = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                set.start()
            }
        }

        fun openExternalLink(fragment: WebLinkFragment, url: String?): Boolean {
            // 外链跳转：非 HTTP / 应用商店 / 强制浏览器 / 直链后缀 → 交给外部处理
            val shouldOpenExternal = !url.isNullOrEmpty() &&
                (
                    !url.startsWith("http") ||
                    url.startsWith("market:") ||
                    url.contains("play.google.com") ||
                    url.contains("lz_open_browser=1") ||
                    url.endsWith(".apk") || url.endsWith(".mp4") || url.endsWith(".mkv") ||
                    url.endsWith(".pdf") || url.endsWith(".mp3") || url.endsWith(".3gp") ||
                    url.endsWith(".rmvb") || url.endsWith(".ppt") || url.endsWith(".wma") ||
                    url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png")
                )
            // Returns before touching the fragment's context when the URL stays in the web view.
            if (!shouldOpenExternal) return false

            // Any exception from openUrl is printed and reported as false, so the caller treats
            // the link as not handled.
            return try {
                openUrl(fragment.context, url)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
