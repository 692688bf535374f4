/*
 * A composable with no UI whose only job is to trigger refresh.
 */
package login

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect

/** Keeps [loginViewModel] current: the session is read again each time the screen resumes. */
@Composable
fun LoginStateObserver(loginViewModel: LoginViewModel) {
    LifecycleResumeEffect(loginViewModel) {
        loginViewModel.refresh()
        // Pausing needs no cleanup; the next resume reads the session again.
        onPauseOrDispose { }
    }
}
