/*
 * Adapts a flow of entitlement data into a flow of single chosen entitlements. Each collect
 * subscribes to the source and routes every value through EntitlementFlowCollector, which makes
 * the choice.
 */
package app.billing

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntitlementFlow(private val source: Flow<EntitlementDataWrapper?>) :
    Flow<EntitlementWithProductDetail?> {

    override suspend fun collect(collector: FlowCollector<EntitlementWithProductDetail?>) {
        source.collect(EntitlementFlowCollector(collector))
    }
}
