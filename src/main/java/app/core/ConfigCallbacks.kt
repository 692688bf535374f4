/*
 * Keeps callbacks in a thread-safe list that dispatch walks after each config apply.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What runs each time the remote values have been applied. A registered callback runs on each
 * later application; a subscribed one also runs at once when the values are already there.
 */
class ConfigCallbacks {
    /**
     * Copy-on-write: dispatch walks a snapshot, so a callback added during a dispatch first runs
     * on the next one.
     */
    private val callbacks = CopyOnWriteArrayList<() -> Any?>()

    fun register(callback: () -> Any?) {
        callbacks.add(callback)
    }

    fun subscribe(callback: () -> Any?) {
        callbacks.add(callback)
        // Already fetched: the callback runs now with its errors swallowed. A callback added twice
        // runs twice.
        if (RemoteConfig.stateFlow.value) {
            runCatching { callback() }
        }
    }

    /** Runs every callback; one that throws does not stop the others. */
    fun dispatch() {
        for (callback in callbacks) {
            runCatching { callback() }
        }
    }
}
