/*
 * The supplier runs once, on the first c() call, so later config changes are not picked up.
 */
package ads.status

import ad.core.AdEntityInfo
import ad.mapping.AdPlacementsSupplier
import androidx.compose.runtime.m4_2

/** The TopOn manager's units: those of the remote config's waterfall, read once. */
class KeyFetchStatusMap : m4_2() {
    private val units = lazy(AdPlacementsSupplier())

    override fun c(): Map<String, AdEntityInfo> = units.value
}
