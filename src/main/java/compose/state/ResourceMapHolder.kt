/*
 * Supplies c() with a map of AdEntityInfo by string key. AdPlacementsSupplier builds it on the
 * first call, and later calls reuse it.
 */
package compose.state

import ad.core.AdEntityInfo
import ad.mapping.AdPlacementsSupplier
import androidx.compose.runtime.m4_2

class ResourceMapHolder : m4_2() {

  private val assetMapLazy = lazy(AdPlacementsSupplier())

  override fun c(): Map<String, AdEntityInfo> {
    return assetMapLazy.value
  }
}
