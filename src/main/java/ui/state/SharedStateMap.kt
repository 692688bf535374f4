/*
 * Supplies the ad placement map through c(), built lazily from AdPlacementsSupplier on first
 * access.
 */
package ui.state

import ad.core.AdEntityInfo
import androidx.compose.runtime.m4_2
import ad.mapping.AdPlacementsSupplier

class SharedStateMap : m4_2() {
    val lazyStates: Lazy<Map<String, AdEntityInfo>> = lazy(AdPlacementsSupplier())
    override fun c(): Map<String, AdEntityInfo> = lazyStates.value
}
