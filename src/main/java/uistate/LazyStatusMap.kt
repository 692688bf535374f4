/*
 * Supplies a map of AdEntityInfo by string key, built from AdPlacementsSupplier on the first c()
 * call and reused afterwards.
 */
package uistate

import ad.core.AdEntityInfo
import androidx.compose.runtime.m4_2
import ad.mapping.AdPlacementsSupplier

class LazyStatusMap : m4_2() {
    val statusMap = lazy(AdPlacementsSupplier())

    override fun c(): Map<String, AdEntityInfo> {
        return statusMap.value
    }
}
