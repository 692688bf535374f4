package session

import android.webkit.CookieManager

/** The user's Instagram cookie, as the WebView login left it, for the requests that need a session. */
object CookieHolder {
    /** Set to send such requests without the cookie. */
    @Volatile
    var cookieDisabled: Boolean = false

    /** The cookie of www.instagram.com, null when there is none or the WebView is not available. */
    val cookie: String?
        get() = runCatching { CookieManager.getInstance().getCookie("https://www.instagram.com/") }.getOrNull()
}
