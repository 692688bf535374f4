/*
 * The supplier reads the service's savedStateController value at each call. That value must be a
 * SavedStateRegistryController, or the cast throws.
 */
package app.callbacks2

import androidx.savedstate.SavedStateRegistryController
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/** The floating service's SavedStateRegistry, taken from the service's registry controller. */
class FloatingStateSupplier(private val service: FloatingWindowService, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        (service.savedStateController.value as SavedStateRegistryController).savedStateRegistry
}
