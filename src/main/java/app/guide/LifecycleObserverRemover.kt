/*
 * Serves as the result of a DisposableEffect. Compose calls dispose when the effect leaves
 * composition or its keys change, so the observer the effect added does not outlive it.
 */
package app.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Removes the player's lifecycle observer when its effect leaves composition. */
class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
