/*
 * Holds the link the home offers and whether it needs a login, for LinkParseDialog to read. show
 * sets both. requestLogin either clears the flag at once when a session exists or launches the
 * browser login, whose outcome the caller passes to onLoginResult. parseLink hands the link to the
 * main activity's parse view model.
 */
package linkparse

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import app.download.SessionCookieChecker
import app.download4.TaskSource
import app.instagram.pattern.isStoryUrl
import app.main.MainTabViewModel
import app.main.tabs.MainTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import login.LoginViewModel
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import upgrade.UpgradeViewModel

/**
 * The link the home offers to download (pasted or shared) and what downloading it needs: a story
 * can only be read with an Instagram session, so without one the dialog offers to log in first.
 */
class LinkParseViewModel : ViewModel() {
    private val _url = MutableStateFlow("")
    val url: StateFlow<String> = _url.asStateFlow()

    private val _loginRequired = MutableStateFlow(false)
    val loginRequired: StateFlow<Boolean> = _loginRequired.asStateFlow()

    /** The dialog shows [url]. */
    fun show(url: String) {
        _url.value = url
        // Only story links need a session: a reel link without the cookie gives false, and a story
        // link without it gives true.
        _loginRequired.value = url.isStoryUrl() && !SessionCookieChecker.hasSessionCookie()
    }

    /** The browser login ended; with a session the link can be downloaded. */
    fun onLoginResult(loggedIn: Boolean) {
        // A failed or cancelled login leaves the flag set, so the dialog keeps offering to log in.
        if (loggedIn) {
            _loginRequired.value = false
        }
    }

    /** Opens the Instagram login in the browser, unless a session already exists. */
    fun requestLogin(
        context: Context,
        source: String,
        loginViewModel: LoginViewModel,
        launcher: ActivityResultLauncher<String>,
    ) {
        // Refreshing first catches a session gained since the view model was built, so the browser
        // is not opened needlessly.
        loginViewModel.refresh()
        if (loginViewModel.isLoggedIn.value) {
            onLoginResult(true)
        } else {
            launcher.launch(BrowserActivity.defaultUrl())
        }
    }

    /**
     * Parses the link through the home's parse view model, on the home tab where its progress
     * shows. [source] is where the link came from: "download" for a link shared to the app, "home"
     * for one handed to the home.
     */
    fun parseLink(source: String, upgradeViewModel: UpgradeViewModel, mainTabViewModel: MainTabViewModel) {
        val activity = MainActivity.instance ?: return
        val link = url.value
        if (link.isEmpty()) return
        // The tab switches before parsing so that the home tab is showing when progress appears.
        mainTabViewModel.selectTab(MainTab.Home)
        // Any source other than "download" is recorded as a copied link.
        activity.mViewModel.parseLink(activity, link, if (source == "download") TaskSource.SHARE else TaskSource.COPY_LINK)
    }
}
