/*
 * For each emitted entitlement snapshot, picks one entitlement to pass downstream. Premium ones
 * are preferred and ad-free ones are the fallback; within the chosen group, the entry with the
 * largest sortWeightByExpireTime wins.
 */
package app.billing

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import kotlinx.coroutines.flow.FlowCollector

internal class EntitlementFlowCollector(
    private val collector: FlowCollector<EntitlementWithProductDetail?>
) : FlowCollector<EntitlementDataWrapper?> {

    override suspend fun emit(value: EntitlementDataWrapper?) {
        collector.emit(
            (
                value?.entitlementsWithProductDetails
                    ?.filter {
                        it.entitlementsBean
                            .isPremium()
                    }
                    ?.let {
                        ArrayList(
                            it
                        )
                    }
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?: value?.entitlementsWithProductDetails
                        ?.filter {
                            it.entitlementsBean
                                .isAdFree()
                        }
                        ?.let {
                            ArrayList(
                                it
                            )
                        }
                )
                ?.maxByOrNull {
                    it.entitlementsBean
                        .sortWeightByExpireTime
                }
        )
    }
}
