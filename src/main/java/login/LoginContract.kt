/*
 * Wraps the browser login as an ActivityResultContract<String, Boolean> for
 * registerForActivityResult.
 */
package login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.analytics.EventParams
import app.download.SessionCookieChecker
import app.events.ScreenEvent
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Logs in to Instagram in the in-app browser: the input is the page to open; the result is
 * whether an Instagram session exists once the browser is closed.
 */
class LoginContract : ActivityResultContract<String, Boolean>() {
    /**
     * The browser is told it was opened from the home screen and given the input as the page to
     * load.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, BrowserActivity::class.java)
            .putExtra("from_key", EventParams.of(ScreenEvent.HOME))
            .putExtra("load_url_key", input)

    /**
     * The result code and intent are ignored. Backing out still gives true if a session cookie was
     * set, and a normal return without one gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = SessionCookieChecker.hasSessionCookie()
}
