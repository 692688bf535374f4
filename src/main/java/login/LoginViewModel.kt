/*
 * A login flag that changes only when refresh is called; it does not watch the cookie itself.
 */
package login

import androidx.lifecycle.ViewModel
import app.download.SessionCookieChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the app holds an Instagram session (the browser's "sessionid" cookie). */
class LoginViewModel : ViewModel() {
    /**
     * Read once at construction, so a session gained later stays unseen until refresh runs, as
     * LinkParseViewModel.requestLogin and LoginStateObserver make it do.
     */
    private val _isLoggedIn = MutableStateFlow(SessionCookieChecker.hasSessionCookie())
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    /** Reads the session again, e.g. after the browser was open. */
    fun refresh() {
        _isLoggedIn.value = SessionCookieChecker.hasSessionCookie()
    }
}
