/*
 * Sets the user property "is_ins_login" to "true" or "false" from the session cookie check,
 * writing it on the main thread.
 */
package app.core

import app.download.EventAgent
import app.download.SessionCookieChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TrackPropertiesJob {
    suspend fun trackProperties() {
        val isLogin = SessionCookieChecker.hasSessionCookie().toString()
        withContext(Dispatchers.Main) {
            EventAgent.setUserProperty("is_ins_login", isLogin)
        }
    }
}
