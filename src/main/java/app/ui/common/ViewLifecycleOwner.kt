/*
 * Wraps a LifecycleRegistry as a LifecycleOwner so lifecycle-aware code can observe a view.
 */
package app.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A lifecycle that a view drives itself through [lifecycleRegistry], as it attaches and detaches. */
class ViewLifecycleOwner : LifecycleOwner {
    /**
     * Public so the view can move the registry's state, which observers see through lifecycle.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
