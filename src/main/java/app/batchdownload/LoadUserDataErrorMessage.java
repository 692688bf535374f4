/*
 * Builds a log message on demand from a boolean and an exception. Nothing is concatenated until
 * invoke runs, and a null error prints as "null".
 */
package app.batchdownload;

import kotlin.jvm.functions.Function0;

public final class LoadUserDataErrorMessage implements Function0 {
    public final boolean isRetry;
    public final Exception error;
    public LoadUserDataErrorMessage(Exception err, boolean main) {
        isRetry = main;
        error = err;
    }
    @Override
    public final Object invoke() {
        return "loadUserData error is more:" + isRetry + ", error: " + error;
    }
}
