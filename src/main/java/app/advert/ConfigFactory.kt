/*
 * Builds a module registry from each placement's controller, passing this factory along to the
 * registry.
 */
package app.advert

import ad.core.AdController
import ad.core.BaseAd
import app.registry.ModuleRegistry
import app.registry.RegistryFactory

/**
 * 根据各广告位的控制器创建模块注册表。
 */
class ConfigFactory : RegistryFactory {

    override fun create(map: Map<String, AdController<out BaseAd>>): ModuleRegistry = ModuleRegistry(map, this)
}
