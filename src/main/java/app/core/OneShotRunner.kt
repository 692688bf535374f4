/*
 * Runs a stored action on the next lifecycle start only if armed; the action is cleared either
 * way, so it runs at most once.
 */
package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OneShotRunner : DefaultLifecycleObserver {
    var armed = false
    var action: (() -> Unit)? = null

    override fun onStart(owner: LifecycleOwner) {
        if (armed) action?.invoke()
        action = null
    }
}
