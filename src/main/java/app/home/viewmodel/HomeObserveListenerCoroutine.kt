/*
 * Launches ObserveListenerCollectCoroutine in the given scope, so collection ends when that scope
 * is cancelled.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeObserveListenerCoroutine(private val scope: CoroutineScope) {
    operator fun invoke() {
        scope.launch { ObserveListenerCollectCoroutine()() }
    }
}
