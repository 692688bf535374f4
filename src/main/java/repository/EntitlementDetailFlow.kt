/*
 * Maps each emission of the source to at most one entitlement, doing the selection inside collect,
 * so each collector collects the source on its own. A null wrapper or an empty list emits null
 * rather than skipping the emission.
 */
package repository

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The entitlement that counts in each emission of [source]: the longest premium one, else the
 * longest ad-free one, with its product's details.
 */
class EntitlementDetailFlow(private val source: Flow<EntitlementDataWrapper?>) : Flow<EntitlementWithProductDetail?> {
    override suspend fun collect(collector: FlowCollector<EntitlementWithProductDetail?>) {
        source.collect { value ->
            val withDetails = value?.entitlementsWithProductDetails.orEmpty()
            // The ad-free group is used only when no premium entitlement exists; an entitlement
            // that is both premium and ad-free stays in the premium group.
            val chosen = withDetails.filter { it.entitlementsBean.isPremium() }.ifEmpty {
                withDetails.filter { it.entitlementsBean.isAdFree() }
            }
            // The highest sortWeightByExpireTime wins; an empty group makes maxByOrNull emit null.
            collector.emit(chosen.maxByOrNull { it.entitlementsBean.sortWeightByExpireTime })
        }
    }
}
