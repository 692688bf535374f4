/*
 * A single entry point that passes caught throwables to Firebase Crashlytics' recordException.
 */
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends a caught, non-fatal exception to the crash reports. */
object ExceptionReporter {
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
