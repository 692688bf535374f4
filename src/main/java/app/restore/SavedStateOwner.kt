/*
 * Lets an AndroidX SavedStateRegistry live inside a RestorableRegistry. SaveableRegistry calls go
 * to the registry, and the owner's saved state travels as a Bundle under one fixed key.
 */
package app.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateOwner(
    private val registry: RestorableRegistry
) : SaveableRegistry by registry, SavedStateRegistryOwner {
    private val savedStateController = SavedStateRegistryController.create(this)
    /**
     * createUnsafe skips the main-thread checks that LifecycleRegistry normally enforces.
     */
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    init {
        // Restores before the provider is registered, passing null when no Bundle was stored under
        // the key.
        savedStateController.performRestore(
            registry
                .consumeRestored("androidx.savedstate.SavedStateRegistry") as? Bundle
        )

        // Each collect builds a fresh Bundle filled by performSave.
        registry.registerProvider("androidx.savedstate.SavedStateRegistry") {
            Bundle().apply {
                savedStateController.performSave(this)
            }
        }
    }
}
