package app.compose.lifecycle

import androidx.compose.runtime.r0_2
import androidx.lifecycle.LiveData

/**
 * Pairs an owner with the observer it must detach later.
 */
class ObserverDisposer(
    val owner: LiveData<*>,
    val observer: StateValueObserver
) : r0_2 {
    // Detaches the observer from its owner once the effect is disposed
    override fun b() {
        owner.removeObserver(observer)
    }
}
