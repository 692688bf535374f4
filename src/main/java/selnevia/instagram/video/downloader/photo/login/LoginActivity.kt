/*
 * Hosts a WebView that loads the login page named by the remote config and falls back to the
 * Instagram home page. After every finished page load, the cookie store is flushed and checked for
 * a session. Once a session is found, onLoggedIn marks BrowserActivity as logged in, sends the
 * pending link back to the home tab to be parsed again, and closes the page. Back steps through
 * the WebView history before it closes the page. The WebView is created in code, kept in a field
 * and destroyed in onDestroy.
 */
package selnevia.instagram.video.downloader.photo.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.core.RemoteConfig as ConfigUtils
import app.download.SessionCookieChecker
import app.download4.TaskSource
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Logs in to Instagram in a web page, as the in-app browser does: the page at "ins_login_url"; a
 * "sessionid" cookie means logged in. Once the session is there, the page closes and the home parses
 * again the link whose parse needed the login.
 */
class LoginActivity : BaseCompatActivity() {

    /**
     * Null before the view is created and after onDestroy, which is why the back handler reaches
     * it only through ?. calls.
     */
    private var webView: WebView? = null

    /** The link to parse once logged in, or null. */
    val url: String?
        get() = intent?.getStringExtra(KEY_URL)

    /** Where the login was asked for (for example "no_login_story"). */
    val from: String?
        get() = intent?.getStringExtra(KEY_FROM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d { "LoginActivity: from=$from, url=$url" }
        val view = try {
            WebView(this)
        } catch (e: Exception) {
            // No WebView on this device: nothing to log in with.
            e.printStackTrace()
            finish()
            return
        }
        webView = view
        view.settings.apply {
            allowFileAccess = false
            allowContentAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
        }
        view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are accepted for this WebView, so cookies set by other domains
        // during the login are stored too.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Persisted before the session is read, so a fresh session cookie counts.
                CookieManager.getInstance().flush()
                // Checked after every page load, so a chain of redirects can call onLoggedIn more
                // than once. The isFinishing check in onLoggedIn turns the later calls into
                // no-ops.
                if (SessionCookieChecker.hasSessionCookie()) {
                    onLoggedIn()
                }
            }
        }
        setContentView(view)
        setupSystemBars(topBar = view)
        // Registered with the activity as its lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView?.canGoBack() == true) webView?.goBack() else finish()
            }
        })
        view.loadUrl(ConfigUtils.getString("ins_login_url", "https://www.instagram.com/"))
    }

    private fun onLoggedIn() {
        // Ignores page-finished callbacks that arrive after finish was already called.
        if (isFinishing) return
        // The shared flag lets the in-app browser see that a session now exists.
        BrowserActivity.loggedInFlag.value = true
        val link = url
        if (!link.isNullOrEmpty()) {
            // When the home is not running, instance is null and the link is dropped; the page
            // still closes.
            MainActivity.instance?.openHomeTab(link, TaskSource.RETRY)
        }
        finish()
    }

    /**
     * destroy releases the WebView's resources before the activity goes. The field is then
     * cleared, so nothing can reach the destroyed view.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_FROM = "from"

        @JvmStatic
        fun start(context: Context, url: String?, from: String?) {
            val intent = Intent(context, LoginActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_FROM, from)
            // A non-activity context has no task to join, so NEW_TASK is added for it.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
