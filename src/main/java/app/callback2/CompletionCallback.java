/*
 * Handles the splash screen exit by removing the splash view at once, with no exit animation, and
 * keeps any failure from escaping the callback.
 */
package app.callback2;

import kotlin.Result;
import kotlin.ResultKt;

public final class CompletionCallback implements androidx.core.splashscreen.SplashScreen.OnExitAnimationListener {

    public final SplashScreenStrategy action;

    public CompletionCallback(SplashScreenStrategy action) {
        this.action = action;
    }

    @Override
    public final void onSplashScreenExit(androidx.core.splashscreen.SplashScreenViewProvider task) {
        // Any throwable from removing the splash view is caught and only printed.
        Result.Failure failure;
        try {
            task.remove();
            failure = null;
        } catch (Throwable t) {
            // createFailure wraps the throwable so its exception field can be read below; a null
            // failure means the removal succeeded.
            failure = (Result.Failure) ResultKt.createFailure(t);
        }
        Throwable exception = failure != null ? failure.exception : null;
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
