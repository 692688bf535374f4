/*
 * Opens the in-app browser from the main screen. If a session cookie is present, it opens the
 * stored login user's saved page; otherwise it opens the site's home page.
 */
package app.main

import com.android.now.appcontext.AppContextHolder
import app.core.PrefsHelper2
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download.SessionCookieChecker

class OpenProfileJob(private val activity: MainActivity) {
    suspend fun run() {
        // The user name is read from preferences with an empty default, and a null result is also
        // turned into an empty string before it is joined into the path.
        val cookieCheck = "https://www.instagram.com/" +
            (PrefsHelper2.getString(AppContextHolder.a(), "key_login_user_name", "") ?: "") + "/saved"
        val targetUrl =
            if (SessionCookieChecker.instance.hasSessionCookie()) cookieCheck else "https://www.instagram.com/"
        // Starting an activity is UI work, so only the launch is moved to the main dispatcher, and
        // run can be called from any dispatcher.
        withContext(Dispatchers.Main) {
            BrowserActivity.Launcher.open(
                activity,
                "main_menu_ig_save",
                targetUrl
            )
        }
    }
}
