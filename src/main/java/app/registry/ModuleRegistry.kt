package app.registry

import ad.core.AdController
import ad.core.BaseAd

/** The ad controllers by slot, with the factory that built this registry. */
class ModuleRegistry(
    val controllers: Map<String, AdController<out BaseAd>>,
    val factory: RegistryFactory,
)
