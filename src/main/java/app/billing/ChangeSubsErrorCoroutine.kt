/*
 * Passes the given throwable straight to the supplied error callback.
 */
package app.billing

suspend fun ChangeSubsErrorCoroutine(onError: (Throwable) -> Unit, throwable: Throwable) {
    onError(throwable)
}
