/*
 * Turns a slot-to-controller map into a ModuleRegistry that holds the factory.
 */
package app.registry

import ad.core.AdController
import ad.core.BaseAd

/** Builds the registry of ad controllers, keyed by ad slot. */
interface RegistryFactory {
    fun create(map: Map<String, AdController<out BaseAd>>): ModuleRegistry
}
