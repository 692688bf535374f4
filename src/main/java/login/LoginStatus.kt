/*
 * A cold flow that polls the session cookie.
 */
package login

import app.download.SessionCookieChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Whether the user is logged in to Instagram (the web session cookie is there), checked once a
 * second while collected; only changes are emitted.
 */
fun loginStatusFlow(): Flow<Boolean> = flow {
    while (true) {
        emit(SessionCookieChecker.hasSessionCookie())
        // The loop stops when the collector is cancelled, at delay or emit. The first check runs
        // at once, and each collector polls on its own.
        delay(1000L)
    }
}.distinctUntilChanged()
