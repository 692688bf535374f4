package repository

import app.billing.BillingDataSource
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Read access to the entitlements the billing data source holds.
 */
class EntitlementRepository {
    /** Every entitlement held now, null until first loaded. */
    val entitlementFlow: StateFlow<EntitlementDataWrapper?>
        get() = BillingDataSource.getInstance().entitlementWithProducts

    /** Each change of the entitlements. */
    val entitlementChanges: Flow<EntitlementDataWrapper?>
        get() = entitlementFlow
}
