package app.download

import android.webkit.CookieManager

/**
 * Checks for an Instagram session cookie.
 */
object SessionCookieChecker {

    /**
     * Returns true if the current CookieManager contains an Instagram
     * session cookie (`sessionid`) for the www host.
     */
    fun hasSessionCookie(): Boolean {
        // Any failure reaching CookieManager counts as no session.
        val cookies = try {
            CookieManager.getInstance().getCookie("https://www.instagram.com/")
        } catch (_: Throwable) {
            null
        } ?: return false
        // Plain substring match, so any cookie whose text contains "sessionid" also counts.
        return cookies.contains("sessionid")
    }
}
