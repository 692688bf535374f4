/*
 * Caches one value, built by AppInitSupplier(3) on the first read of config.
 */
package app.unlock

import app.callbacks2.AppInitSupplier

internal object ConfigHolder {
    private val configLazy = lazy(AppInitSupplier(3))
    val config by configLazy
}
