/*
 * Suspends for two seconds, then runs onAction; cancelling during the delay skips onAction.
 */
package app.dialog

suspend inline fun DelayedActionCoroutine(
    crossinline onAction: () -> Unit
) {
    kotlinx.coroutines.delay(2000L)
    onAction()
}
